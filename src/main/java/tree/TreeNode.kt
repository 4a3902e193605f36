/*
 * Holds one float value, which comparator kind 2 sorts ascending.
 */
package tree

class TreeNode(@JvmField val value: Float)

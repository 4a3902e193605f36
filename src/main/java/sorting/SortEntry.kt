/*
 * Holds one integer sort key, which comparator kind 0 sorts ascending.
 */
package sorting

class SortEntry(@JvmField val sortKey: Int)

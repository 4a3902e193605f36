/*
 * Holds one integer priority, which comparator kind 3 sorts ascending with negative values first.
 */
package ordering

class PriorityEntry(@JvmField val priority: Int)

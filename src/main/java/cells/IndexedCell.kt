/*
 * Holds one integer index; ViewComparatorTest expects comparator kind 12 to sort by it ascending.
 */
package cells

class IndexedCell(@JvmField val index: Int)

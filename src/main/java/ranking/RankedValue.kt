/*
 * Holds one integer rank, which comparator kind 14 sorts ascending.
 */
package ranking

class RankedValue(@JvmField val rank: Int)

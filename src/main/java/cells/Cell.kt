package cells

open class Cell

class IndexedCell(@JvmField val index: Int) : Cell()

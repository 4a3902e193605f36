package packing

object UnitPacking {
    /** The unit type's raw bits (high half) with the float's bits (low half). */
    @JvmStatic
    fun pack(raw: Long, value: Float): Long = raw or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}

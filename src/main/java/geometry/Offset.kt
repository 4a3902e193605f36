package geometry

/** x and y as float bits in one Long, x in the high half. */
data class Offset(val packedValue: Long) {
    /**
     * Compared as a Long, UNSPECIFIED equals itself even though NaN floats do not. For example,
     * (1f, 2f) packs to 0x3F800000_40000000.
     */
    companion object {
        /** Both halves NaN. */
        const val UNSPECIFIED = 0x7FC00000_7FC00000L
    }
}

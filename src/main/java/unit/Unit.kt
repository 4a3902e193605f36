package unit

/** A float value and its unit type, packed by packing.UnitPacking. */
data class TextUnit(val packedValue: Long)

/**
 * raw must keep its low 32 bits zero, since UnitPacking.pack ors the float's bits into them.
 */
data class TextUnitType(val raw: Long)

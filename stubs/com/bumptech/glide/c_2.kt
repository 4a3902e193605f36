// Shrunk stand-in for a Glide helper (not served by any registry here): packs two values into one Long,
// the first in the high half.
package com.bumptech.glide

object c_2 {
    @JvmStatic
    fun d(x: Float, y: Float): Long = h(x.toRawBits(), y.toRawBits())

    @JvmStatic
    fun h(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}

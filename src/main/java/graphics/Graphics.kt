/*
 * A color as a raw Long, and a shadow made of a color, a packed x/y offset and a blur radius.
 */
package graphics

data class Color(val value: Long)

data class Shadow(val color: Long, val offset: Long, val blurRadius: Float)

/*
 * Small value types for text style: alignment, direction, a decoration mask, a baseline shift and
 * a scale-and-skew transform. TextIndent keeps packed unit values for the first line and for the
 * other lines.
 */
package style

data class BaselineShift(val multiplier: Float)

data class GeometricTransform(val scaleX: Float, val skewX: Float)

data class TextAlignment(val value: Int)

data class TextDecoration(val mask: Int)

data class TextDirection(val value: Int)

data class TextIndent(val firstLine: Long, val restLine: Long)

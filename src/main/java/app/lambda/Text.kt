/*
 * Declares the value types that text styling is built from and, in Savers, wraps restore functions
 * held on IndexedLambda into Saver objects, so nested values can be rebuilt from their saved
 * forms. A Saver's restore only calls its function, so type checking comes from the casts inside
 * that function. Each lambda written here casts with `as`, so a saved value of the wrong type
 * throws ClassCastException.
 */
package app.lambda

import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import graphics.Color
import graphics.Shadow
import intl.TextLocale
import intl.TextLocaleList
import state.Saver
import style.BaselineShift
import style.GeometricTransform
import style.TextAlignment
import style.TextDecoration
import style.TextDirection
import style.TextIndent

data class ParagraphStyle(
    val align: TextAlignment?, val direction: TextDirection?, val lineHeight: Long, val indent: TextIndent?
)

/**
 * Color and background are raw Long values; fontSize and letterSpacing hold packed unit values,
 * with the unit type's bits in the high half and the float's bits in the low half.
 */
data class SpanStyle(
    val color: Long, val fontSize: Long, val fontWeight: FontWeight?, val fontStyle: FontStyle?,
    val fontSynthesis: FontSynthesis?, val fontFamily: Any?, val featureSettings: String?,
    val letterSpacing: Long, val baselineShift: BaselineShift?, val transform: GeometricTransform?,
    val localeList: TextLocaleList?, val background: Long, val decoration: TextDecoration?, val shadow: Shadow?
)

data class TextRange(val packedValue: Long)

data class VerbatimTtsAnnotation(val verbatim: String)

data class UrlAnnotation(val url: String)

data class AnnotatedText(val text: String)

/** The savers that IndexedLambda restores nested values through. */
object Savers {
    @JvmField val offsetSaver = Saver(IndexedLambda.OFFSET_RESTORER)
    @JvmField val shadowSaver = Saver(IndexedLambda.SHADOW_RESTORER)
    @JvmField val textDecorationSaver = Saver(IndexedLambda.TEXT_DECORATION_RESTORER)
    @JvmField val geometricTransformSaver = Saver(IndexedLambda.GEOMETRIC_TRANSFORM_RESTORER)
    @JvmField val textIndentSaver = Saver(IndexedLambda.TEXT_INDENT_RESTORER)
    @JvmField val textRangeSaver = Saver(IndexedLambda.TEXT_RANGE_RESTORER)
    @JvmField val textUnitSaver = Saver(IndexedLambda.TEXT_UNIT_RESTORER)
    /**
     * Each saved entry goes through LOCALE_MAPPER, and the results go into one TextLocaleList in
     * their saved order.
     */
    @JvmField val localeListSaver = Saver { saved ->
        TextLocaleList((saved as List<*>).map { IndexedLambda.LOCALE_MAPPER(it) as TextLocale })
    }
    @JvmField val colorSaver = Saver { Color(it as Long) }
    @JvmField val fontWeightSaver = Saver { FontWeight(it as Int) }
    @JvmField val baselineShiftSaver = Saver { BaselineShift(it as Float) }
    @JvmField val annotatedTextSaver = Saver { AnnotatedText(it as String) }
}

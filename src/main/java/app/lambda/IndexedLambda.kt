/*
 * IndexedLambda bundles many unrelated one-argument functions into one class, and invoke picks the
 * behaviour from the id fixed at construction. Most branches rebuild text-styling values from
 * saved lists. Nested entries go through restoreOrNull with the matching saver from Savers, so
 * absent values come back as null. Other branches read owners from view tags, record a view's
 * position in its parent, filter scene nodes, or format registry and preference entries. The rest
 * only check the argument's type and return Unit, null or an empty list.
 */
package app.lambda

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandlesVM
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import geometry.Offset
import graphics.Color
import graphics.Shadow
import input.ImeAction
import input.TextFieldValue
import intl.JvmLocale
import intl.TextLocale
import intl.TextLocaleList
import io.lorlavex.fthreesevenfoursevenfour.R
import java.util.Locale
import kotlin.jvm.internal.Lambda
import packing.UnitPacking
import pipeline.PipelineItem
import prefs.PreferenceKey
import registry.RegistryEntry
import savedstate.SavedStateRegistryOwner
import scene.SceneNode
import state.Saver
import style.BaselineShift
import style.GeometricTransform
import style.TextAlignment
import style.TextDecoration
import style.TextDirection
import style.TextIndent
import unit.TextUnit
import unit.TextUnitType
import util.Checks
import viewholder.ViewHandle
import viewmodel.InitializerExtras

/** Restores a saved value, treating null and `false` as "nothing saved". */
@Suppress("UNCHECKED_CAST")
private fun <T> restoreOrNull(value: Any?, saver: Saver): T? =
    if (value == false || value == null) null else saver.restore(value) as T

/** One-argument function whose behaviour is selected by [id]. */
class IndexedLambda(@JvmField val id: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The result is the view's parent when that parent is itself a View; a non-View parent, such
     * as the root of a window hierarchy, gives null.
     */
    fun parentOf(view: View): View? {
        return when (id) {
            18 -> view.parent as? View
            else -> view.parent as? View
        }
    }

    /**
     * Id 25 only requires the node to be enabled; any other id also requires Checks.isUsable on
     * the node's source.
     */
    fun matches(node: SceneNode): Boolean {
        return when (id) {
            25 -> !node.disabled
            else -> Checks.isUsable(node.source) && !node.disabled
        }
    }

    /**
     * Each branch casts arg to the type it expects, so a wrong argument type throws
     * ClassCastException. Any id outside 0–28, including 29, falls through to the registry-entry
     * branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (id) {
            0 -> {
                val tag = arg as String
                // forLanguageTag parses a language tag such as "en-US"; from the first ill-formed
                // subtag onward, the rest of the tag is ignored rather than raising an error.
                val locale = Locale.forLanguageTag(tag)
                return TextLocale(JvmLocale(locale))
            }
            1 -> {
                val offset: Offset
                // A saved `false` means no offset was stored and maps to the unspecified offset;
                // otherwise the list holds the x and y Floats at indices 0 and 1.
                if (arg == false) {
                    offset = Offset(Offset.UNSPECIFIED)
                } else {
                    val list = arg as List<*>
                    val x = list[0] as Float
                    val y = list[1] as Float
                    offset = Offset(com.bumptech.glide.c_2.d(x, y))
                }
                return offset
            }
            2 -> {
                val list = arg as List<*>
                // Alignment and direction are stored as plain values and may be null; line height
                // and indent are nested saved values.
                val align = list[0] as TextAlignment?
                val direction = list[1] as TextDirection?
                val lineHeight = restoreOrNull<TextUnit>(list[2], Savers.textUnitSaver)!!.packedValue
                val indent = restoreOrNull<TextIndent>(list[3], Savers.textIndentSaver)
                return ParagraphStyle(align, direction, lineHeight, indent)
            }
            3 -> {
                val list = arg as List<*>
                val color = restoreOrNull<Color>(list[0], Savers.colorSaver)!!.value
                // Unlike the colour, this entry goes straight to offsetSaver, so restoreOrNull
                // does not filter out null or false here.
                val offset = (Savers.offsetSaver.restore(list[1]) as Offset).packedValue
                // The blur radius must be a boxed Float; an Int or Double in the list throws
                // ClassCastException.
                val blurRadius = list[2] as Float
                return Shadow(color, offset, blurRadius)
            }
            4 -> {
                val list = arg as List<*>
                // The list needs at least 14 entries. Colour, font size, letter spacing and
                // background are asserted non-null, while the other slots may be absent.
                val color = restoreOrNull<Color>(list[0], Savers.colorSaver)!!.value
                val fontSize = restoreOrNull<TextUnit>(list[1], Savers.textUnitSaver)!!.packedValue
                val fontWeight = restoreOrNull<FontWeight>(list[2], Savers.fontWeightSaver)
                val fontStyle = list[3] as FontStyle?
                val fontSynthesis = list[4] as FontSynthesis?
                // index 5 is not restored
                val featureSettings = list[6] as String?
                val letterSpacing = restoreOrNull<TextUnit>(list[7], Savers.textUnitSaver)!!.packedValue
                val baselineShift = restoreOrNull<BaselineShift>(list[8], Savers.baselineShiftSaver)
                val transform = restoreOrNull<GeometricTransform>(list[9], Savers.geometricTransformSaver)
                val localeList = restoreOrNull<TextLocaleList>(list[10], Savers.localeListSaver)
                val background = restoreOrNull<Color>(list[11], Savers.colorSaver)!!.value
                val decoration = restoreOrNull<TextDecoration>(list[12], Savers.textDecorationSaver)
                val shadow = restoreOrNull<Shadow>(list[13], Savers.shadowSaver)
                // The null in the sixth position fills the slot for index 5.
                return SpanStyle(
                    color, fontSize, fontWeight, fontStyle, fontSynthesis, null, featureSettings,
                    letterSpacing, baselineShift, transform, localeList, background, decoration, shadow
                )
            }
            // The saved form is just the Int flag value of the decoration.
            5 -> return TextDecoration(arg as Int)
            6 -> {
                val list = arg as List<*>
                // Converting through Number accepts Int as well as Float, so a saved [1, 0.5]
                // gives 1.0f and 0.5f.
                val first = (list[0] as Number).toFloat()
                val second = (list[1] as Number).toFloat()
                return GeometricTransform(first, second)
            }
            7 -> {
                val list = arg as List<*>
                // Both indents are required; a null or false in either slot throws.
                val first = restoreOrNull<TextUnit>(list[0], Savers.textUnitSaver)!!
                val rest = restoreOrNull<TextUnit>(list[1], Savers.textUnitSaver)!!
                return TextIndent(first.packedValue, rest.packedValue)
            }
            8 -> {
                val list = arg as List<*>
                val start = list[0] as Int
                val end = list[1] as Int
                // Start and end are packed into one value by c_2.h before being wrapped.
                return TextRange(com.bumptech.glide.c_2.h(start, end))
            }
            9 -> {
                val list = arg as List<*>
                val value = list[0] as Float
                val type = list[1] as TextUnitType
                // The list order is [value, type]; UnitPacking.pack combines the type's raw code
                // and the value into the single packed number that TextUnit holds.
                return TextUnit(UnitPacking.pack(type.raw, value))
            }
            10 -> return VerbatimTtsAnnotation(arg as String)
            11 -> return UrlAnnotation(arg as String)
            12 -> {
                val list = arg as List<*>
                val text = restoreOrNull<AnnotatedText>(list[0], Savers.annotatedTextSaver)!!
                val selection = restoreOrNull<TextRange>(list[1], Savers.textRangeSaver)!!.packedValue
                // The selection is passed in packed form, and the third argument is left null.
                return TextFieldValue(text, selection, null)
            }
            13 -> {
                // Ids 13, 14 and 23 only check the argument's type and return Unit.
                arg as List<*>
                return Unit
            }
            14 -> {
                arg as ImeAction
                return Unit
            }
            15 -> {
                arg as Context
                // The context is only type-checked; every call returns an empty list.
                return emptyList<Any>()
            }
            16 -> {
                val entry = arg as Map.Entry<*, *>
                // Produces an indented line such as "  theme = 2" for a key named theme with value
                // 2. A null value prints as "null", and the key must be a PreferenceKey.
                return "  " + (entry.key as PreferenceKey).name + " = " + entry.value
            }
            17 -> {
                arg as InitializerExtras
                // The extras are only type-checked, and each call creates a new instance.
                return SavedStateHandlesVM()
            }
            // Ids 18 and 20 both delegate to parentOf.
            18 -> return parentOf(arg as View)
            19 -> {
                val view = arg as View
                val tag = view.getTag(com.appsflyer.R.id.view_tree_lifecycle_owner)
                // getTag returns null when nothing is stored, and the safe cast also gives null
                // when the tag holds another type.
                return tag as? LifecycleOwner
            }
            20 -> return parentOf(arg as View)
            21 -> {
                val view = arg as View
                val tag = view.getTag(com.appsflyer.R.id.view_tree_saved_state_registry_owner)
                return tag as? SavedStateRegistryOwner
            }
            // A pure cast: it returns the same object, or throws if it is not a PipelineItem.
            22 -> return arg as PipelineItem
            23 -> {
                arg as Exception
                return Unit
            }
            24 -> {
                val handle = arg as ViewHandle
                val view = handle.view()
                val parent = view.parent
                // remember where the view sat in its parent
                view.setTag(
                    R.id.original_index_in_parent,
                    if (parent == null) -1 else (parent as ViewGroup).indexOfChild(view)
                )
                return Unit
            }
            // Ids 25 and 26 share matches, which chooses its test from this instance's id.
            25 -> return matches(arg as SceneNode)
            26 -> return matches(arg as SceneNode)
            // An identity function: it returns its argument unchanged.
            27 -> return arg
            28 -> {
                // Unlike the other consuming branches, this one returns null rather than Unit.
                arg as Throwable
                return null
            }
            else -> {
                val entry = arg as RegistryEntry
                // The registry entry's key is turned into text by Checks.describe.
                return Checks.describe(entry.key)
            }
        }
    }

    /**
     * The companion holds one shared instance per exposed id, so callers reuse these objects
     * rather than constructing new ones; the constants cover ids 0–27 and 29.
     */
    companion object {
        @JvmField val LOCALE_MAPPER = IndexedLambda(0)
        @JvmField val OFFSET_RESTORER = IndexedLambda(1)
        @JvmField val PARAGRAPH_STYLE_RESTORER = IndexedLambda(2)
        @JvmField val SHADOW_RESTORER = IndexedLambda(3)
        @JvmField val SPAN_STYLE_RESTORER = IndexedLambda(4)
        @JvmField val TEXT_DECORATION_RESTORER = IndexedLambda(5)
        @JvmField val GEOMETRIC_TRANSFORM_RESTORER = IndexedLambda(6)
        @JvmField val TEXT_INDENT_RESTORER = IndexedLambda(7)
        @JvmField val TEXT_RANGE_RESTORER = IndexedLambda(8)
        @JvmField val TEXT_UNIT_RESTORER = IndexedLambda(9)
        @JvmField val TTS_ANNOTATION_RESTORER = IndexedLambda(10)
        @JvmField val URL_ANNOTATION_RESTORER = IndexedLambda(11)
        @JvmField val TEXT_FIELD_VALUE_RESTORER = IndexedLambda(12)
        @JvmField val LIST_CONSUMER = IndexedLambda(13)
        @JvmField val IME_ACTION_CONSUMER = IndexedLambda(14)
        @JvmField val EMPTY_LIST_PROVIDER = IndexedLambda(15)
        @JvmField val ENTRY_FORMATTER = IndexedLambda(16)
        @JvmField val VIEW_MODEL_INITIALIZER = IndexedLambda(17)
        @JvmField val CURRENT_VIEW_PARENT_FINDER = IndexedLambda(18)
        @JvmField val TAG_OWNER_FINDER = IndexedLambda(19)
        @JvmField val VIEW_PARENT_FINDER = IndexedLambda(20)
        @JvmField val SAVED_STATE_FINDER = IndexedLambda(21)
        @JvmField val PIPELINE_ITEM_CASTER = IndexedLambda(22)
        @JvmField val EXCEPTION_CONSUMER = IndexedLambda(23)
        @JvmField val VIEW_TAG_SETTER = IndexedLambda(24)
        @JvmField val ENABLED_NODE_FILTER = IndexedLambda(25)
        @JvmField val USABLE_NODE_FILTER = IndexedLambda(26)
        @JvmField val PASSTHROUGH_MAPPER = IndexedLambda(27)
        @JvmField val ENTRY_DESCRIBER = IndexedLambda(29)
    }
}

/*
 * Calls IndexedLambda's ids directly and checks what each one returns. Restorers rebuild text
 * values from saved lists, finders walk a view and its tags, filters judge scene nodes, and the
 * rest format, consume or pass values through. Saved forms are lists in the order of the target
 * constructor's parameters. A false or null saved entry leaves the nested property unset.
 * Robolectric supplies real Views and an Application context, and an argument of the wrong type is
 * expected to end in ClassCastException.
 */
package app.lambda

import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandlesVM

import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import geometry.Offset
import graphics.Shadow
import input.ImeAction
import input.TextFieldValue
import intl.JvmLocale
import intl.TextLocale
import intl.TextLocaleList
import io.lorlavex.fthreesevenfoursevenfour.R
import java.util.Locale
import pipeline.PipelineItem
import prefs.PreferenceKey
import registry.RegistryEntry
import savedstate.SavedStateRegistryOwner
import scene.SceneNode
import style.BaselineShift
import style.GeometricTransform
import style.TextAlignment
import style.TextDecoration
import style.TextDirection
import style.TextIndent
import unit.TextUnitType
import viewholder.ViewHandle
import viewmodel.InitializerExtras

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IndexedLambdaTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The unit type's raw bits sit in the high half, so packing 16f, whose bits are 0x41800000,
     * gives 0x1_41800000.
     */
    private val sp = TextUnitType(1L shl 32)
    /**
     * One color reused for the text color and the shadow color, so the equality checks can line
     * up.
     */
    private val color = 0xFF102030L

    @Test
    fun restoresSavedTextState() {
        // The saved text field is the text followed by [start, end] of the selection, with no
        // composition entry.
        val value = IndexedLambda.TEXT_FIELD_VALUE_RESTORER(listOf("hello", listOf(1, 4)))
        // The selection packs start into the high half and end into the low half, so start 1 and
        // end 4 give 0x1_00000004; composition stays null.
        assertEquals(TextFieldValue(AnnotatedText("hello"), 0x1_00000004L, null), value)

        // The span style is saved in constructor order: sizes as [value, unit type] pairs, the
        // transform as [scaleX, skewX] and locales as language tags.
        val saved = listOf(
            color, listOf(16f, sp), 700, FontStyle(1), FontSynthesis(0), "unused", "liga", listOf(2f, sp),
            0.5f, listOf(1f, 0.25f), listOf("en-US", "fr"), 0xFF000000L, 1, listOf(color, listOf(1f, 2f), 3f)
        )
        val locales = listOf("en-US", "fr").map { TextLocale(JvmLocale(Locale.forLanguageTag(it))) }
        // 16sp packs to 0x1_41800000 and 2sp to 0x1_40000000. The shadow offset [1f, 2f] packs x
        // high and y low into 0x3F800000_40000000. fontFamily is expected to be null even though
        // "unused" was saved.
        val expected = SpanStyle(
            color, 0x1_41800000L, FontWeight(700), FontStyle(1), FontSynthesis(0), null, "liga", 0x1_40000000L,
            BaselineShift(0.5f), GeometricTransform(1f, 0.25f), TextLocaleList(locales), 0xFF000000L,
            TextDecoration(1), Shadow(color, 0x3F800000_40000000L, 3f)
        )
        assertEquals(expected, IndexedLambda.SPAN_STYLE_RESTORER(saved))

        // The paragraph keeps alignment and direction as objects, the line height as a unit pair
        // and the indent as two unit pairs, one for the first line and one for the rest.
        val paragraph = listOf(TextAlignment(3), TextDirection(1), listOf(16f, sp), listOf(listOf(16f, sp), listOf(2f, sp)))
        assertEquals(
            ParagraphStyle(TextAlignment(3), TextDirection(1), 0x1_41800000L, TextIndent(0x1_41800000L, 0x1_40000000L)),
            IndexedLambda.PARAGRAPH_STYLE_RESTORER(paragraph)
        )
        assertEquals(VerbatimTtsAnnotation("one"), IndexedLambda.TTS_ANNOTATION_RESTORER("one"))
        assertEquals(UrlAnnotation("https://example.org"), IndexedLambda.URL_ANNOTATION_RESTORER("https://example.org"))
    }

    @Test
    fun unsavedValuesStayUnset() {
        // A saved false for an offset gives the unspecified offset, with both halves NaN, rather
        // than null.
        assertEquals(Offset(Offset.UNSPECIFIED), IndexedLambda.OFFSET_RESTORER(false))
        // Inside a shadow, a false offset becomes Offset.UNSPECIFIED's packed value, while the
        // color and blur carry over unchanged.
        assertEquals(Shadow(color, Offset.UNSPECIFIED, 3f), IndexedLambda.SHADOW_RESTORER(listOf(color, false, 3f)))
        // Every nested slot is false or null, and each comes back as a null property; the Long
        // fields and unit pairs still restore.
        val saved = listOf(color, listOf(1f, sp), false, null, null, null, null, listOf(1f, sp), null, false, null, color, false, null)
        val style = IndexedLambda.SPAN_STYLE_RESTORER(saved) as SpanStyle
        assertEquals(listOf(null, null, null, null, null, null, null, null), with(style) {
            listOf(fontWeight, fontStyle, fontSynthesis, baselineShift, transform, localeList, decoration, shadow)
        })
    }

    @Test
    fun looksUpTheViewTree() {
        val parent = FrameLayout(context)
        val child = View(context)
        val detached = View(context)
        // Adding another child first puts child at index 1, which the tag check below relies on.
        parent.addView(View(context))
        parent.addView(child)
        assertSame(parent, IndexedLambda.CURRENT_VIEW_PARENT_FINDER(child))
        // The root FrameLayout has no parent, so VIEW_PARENT_FINDER gives null.
        assertNull(IndexedLambda.VIEW_PARENT_FINDER(parent))

        val owner = object : LifecycleOwner, SavedStateRegistryOwner {}
        child.setTag(com.appsflyer.R.id.view_tree_lifecycle_owner, owner)
        // A tag of the wrong type under the saved-state key makes SAVED_STATE_FINDER give null
        // rather than throw.
        child.setTag(com.appsflyer.R.id.view_tree_saved_state_registry_owner, "not an owner")
        assertSame(owner, IndexedLambda.TAG_OWNER_FINDER(child))
        assertNull(IndexedLambda.SAVED_STATE_FINDER(child))
        // The untagged parent has no owner tag and no parent, so the result is null.
        assertNull(IndexedLambda.TAG_OWNER_FINDER(parent))

        // VIEW_TAG_SETTER stores the view's index in its parent under original_index_in_parent: 1
        // for child, and -1 for a view that has no parent.
        IndexedLambda.VIEW_TAG_SETTER(ViewHandle(child))
        IndexedLambda.VIEW_TAG_SETTER(ViewHandle(detached))
        assertEquals(1, child.getTag(R.id.original_index_in_parent))
        assertEquals(-1, detached.getTag(R.id.original_index_in_parent))
    }

    @Test
    fun filtersNodes() {
        // ENABLED_NODE_FILTER looks only at the disabled flag, so a null source still passes.
        assertTrue(IndexedLambda.ENABLED_NODE_FILTER(SceneNode(null, false)) as Boolean)
        assertFalse(IndexedLambda.ENABLED_NODE_FILTER(SceneNode(context, true)) as Boolean)
        // USABLE_NODE_FILTER needs a non-null source and a node that is not disabled; failing
        // either check gives false.
        assertFalse(IndexedLambda.USABLE_NODE_FILTER(SceneNode(null, false)) as Boolean)
        assertTrue(IndexedLambda.USABLE_NODE_FILTER(SceneNode(context, false)) as Boolean)
        assertFalse(IndexedLambda.USABLE_NODE_FILTER(SceneNode(context, true)) as Boolean)
    }

    @Test
    fun formatsEntries() {
        // An entry is formatted as two spaces, the key's name, " = ", and then the value.
        assertEquals("  volume = 3", IndexedLambda.ENTRY_FORMATTER(mapOf(PreferenceKey("volume") to 3).entries.single()))
        assertEquals("theme", IndexedLambda.ENTRY_DESCRIBER(RegistryEntry("theme")))
    }

    @Test
    fun consumesAndProvides() {
        val item = PipelineItem()
        // Each consumer accepts its input and returns Unit.
        assertEquals(Unit, IndexedLambda.LIST_CONSUMER(emptyList<Any>()))
        assertEquals(Unit, IndexedLambda.IME_ACTION_CONSUMER(ImeAction(6)))
        assertEquals(Unit, IndexedLambda.EXCEPTION_CONSUMER(IllegalStateException()))
        // The provider ignores the context and returns an empty list.
        assertEquals(emptyList<Any>(), IndexedLambda.EMPTY_LIST_PROVIDER(context))
        assertTrue(IndexedLambda.VIEW_MODEL_INITIALIZER(InitializerExtras()) is SavedStateHandlesVM)
        // The caster and the mapper both hand back the same instance.
        assertSame(item, IndexedLambda.PIPELINE_ITEM_CASTER(item))
        assertSame(item, IndexedLambda.PASSTHROUGH_MAPPER(item))
        // An IndexedLambda can also be built from a raw id; id 28 given an Error returns null.
        assertNull(IndexedLambda(28)(Error()))
    }

    @Test(expected = ClassCastException::class)
    fun mismatchedArgumentThrows() {
        // A String where a saved range is expected fails the restorer's cast.
        IndexedLambda.TEXT_RANGE_RESTORER("0,1")
    }
}

/*
 * Checks the order each ViewComparator kind gives. Each case lists items in the expected order,
 * sorts the reversed list with that kind and compares the result. The kinds cover views ordered by
 * z, by layout-param order or by top; records ordered by a single numeric or string field;
 * prefetch tasks ordered by several keys; and children ordered by an index tagged on them. Mixing
 * item types under one kind is expected to throw ClassCastException.
 */
package sorting

import android.view.View
import android.widget.FrameLayout

import androidx.compose.ui.node.LayoutNode
import androidx.recyclerview.widget.GapWorker.Task

import app.lambda.IndexedLambda

import cells.IndexedCell
import children.ChildEntry

import com.facebook.react.uimanager.ViewAtIndex
import com.facebook.react.uimanager.events.Event

import layout.OrderedItem
import layout.OrderedLayoutParams
import ordering.PriorityEntry
import ranking.RankedValue
import tree.TreeNode

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewComparatorTest {
    private fun view() = View(RuntimeEnvironment.getApplication())

    /** Sorts the items given in reverse of [expected]'s order and checks that they come back as [expected]. */
    private fun assertSorts(kind: Int, vararg expected: Any?) {
        // Because the input is reversed, a comparator that calls every pair equal fails, since a
        // stable sort would keep the reversed order.
        assertEquals(expected.toList(), expected.reversed().sortedWith(ViewComparator(kind)))
    }

    @Test
    fun ordersViews() {
        // Kind 4 sorts by z descending: high has z 2+3=5 and low has z 4, so high comes first.
        val high = view().apply { elevation = 2f; translationZ = 3f }
        val low = view().apply { elevation = 4f }
        assertSorts(4, high, low)

        // Kind 7 puts placedLast views after all others and sorts the rest by order, giving 2, 3
        // and then 1.
        val byOrder = (1..3).map { n -> view().apply { layoutParams = OrderedLayoutParams(n, n == 1) } }
        assertSorts(7, byOrder[1], byOrder[2], byOrder[0])

        // Kind 10 sorts by top ascending, so 5 comes before 9.
        val above = view().apply { top = 5 }
        val below = view().apply { top = 9 }
        assertSorts(10, above, below)
    }

    @Test
    fun ordersRecords() {
        assertSorts(0, SortEntry(1), SortEntry(2))
        assertSorts(1, LayoutNode(1), LayoutNode(2))
        assertSorts(2, TreeNode(0.5f), TreeNode(1.5f))
        // Kind 3 keeps plain integer order, so -1 comes before 4.
        assertSorts(3, PriorityEntry(-1), PriorityEntry(4))
        assertSorts(6, OrderedItem(0), OrderedItem(7))
        assertSorts(8, ViewAtIndex(3), ViewAtIndex(8))
        // Kind 9 puts null first, then events by timestamp, and a timestamp of Long.MAX_VALUE
        // still sorts last.
        assertSorts(9, null, Event(10L), Event(Long.MAX_VALUE))
        assertSorts(12, IndexedCell(2), IndexedCell(3))
        assertSorts(13, "a", "b")
        assertSorts(14, RankedValue(1), RankedValue(2))
    }

    @Test
    fun kind5PutsTasksWithAViewFirstThenImmediateThenFasterThenNearer() {
        // The task with a view leads even though it is not immediate. Immediate tasks follow by
        // velocity 2, 1, 1, 0, with the tie at 1 broken by distance, 0 before 5. The non-immediate
        // task with velocity 9 comes last.
        val attached = Any()
        assertSorts(
            5, Task(false, 0, 0, attached), Task(true, 2, 1, null), Task(true, 1, 0, null), Task(true, 1, 5, null),
            Task(true, 0, 0, null), Task(false, 9, 0, null)
        )
    }

    @Test
    fun kind11SortsChildrenByTheIndexTaggedOnThem() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // The three children are added in order, so VIEW_TAG_SETTER tags them 0, 1 and 2, the
        // index kind 11 sorts by.
        val children = (0..2).map { ChildEntry(view().also(parent::addView)) }
        children.forEach { IndexedLambda.VIEW_TAG_SETTER(it) }
        assertSorts(11, *children.toTypedArray())
    }

    @Test(expected = ClassCastException::class)
    fun mismatchedTypeThrows() {
        // A RankedValue mixed into kind 0's list of SortEntry items throws ClassCastException.
        listOf(SortEntry(1), RankedValue(2)).sortedWith(ViewComparator(0))
    }
}

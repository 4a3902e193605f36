/*
 * Provides one Comparator class whose sort rule is chosen by the kind given at construction. Each
 * kind casts both operands to one expected type and compares a single field or a short chain of
 * fields. Kinds 4, 7 and 10 hand View operands to compareViews; every other kind is handled
 * directly in compare. Operands of the wrong type make the cast throw, so each instance must only
 * sort lists of the type its kind expects.
 */
package sorting

import android.view.View

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.i2_2
import androidx.recyclerview.widget.GapWorker

import cells.IndexedCell
import children.ChildEntry

import com.facebook.react.uimanager.ViewAtIndex
import com.facebook.react.uimanager.events.Event

import io.lorlavex.fthreesevenfoursevenfour.R

import layout.OrderedItem
import layout.OrderedLayoutParams
import ordering.PriorityEntry
import ranking.RankedValue
import tree.TreeNode

import java.util.Comparator

/**
 * kind is not checked; any value without its own branch in compare falls through to the
 * RankedValue rule.
 */
class ViewComparator(@JvmField val kind: Int) : Comparator<Any?> {
    /**
     * Reached from compare only for kinds 4, 7 and 10; kind 10 lands in the else branch, so tops
     * of 40 and 10 return 30 and the upper view sorts first.
     */
    fun compareViews(v1: View, v2: View): Int {
        return when (kind) {
            4 -> {
                // Larger value sorts first
                val e1 = androidx.core.view.ViewCompat.getZ(v1)
                // ViewCompat.getZ is elevation plus translationZ; with Z values of 8 and 2 this
                // returns -1, so v1 sorts first.
                val e2 = androidx.core.view.ViewCompat.getZ(v2)
                when {
                    e1 < e2 -> 1
                    e1 > e2 -> -1
                    else -> 0
                }
            }

            7 -> {
                val param1 = v1.layoutParams as OrderedLayoutParams
                val param2 = v2.layoutParams as OrderedLayoutParams
                // Views with placedLast false come before those with it true; within the same
                // group, lower order sorts first.
                if (param1.placedLast == param2.placedLast)
                    param1.order - param2.order
                else
                    if (param1.placedLast) 1 else -1
            }

            else -> v1.top - v2.top
        }
    }

    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            4 -> {
                return compareViews(o1 as View, o2 as View)
            }

            1 -> {
                val l1 = o1 as LayoutNode
                val l2 = o2 as LayoutNode
                // Shallower nodes sort before deeper ones.
                val diff: Int = l1.depth.compareTo(l2.depth)
                if (diff != 0) return diff
                // Equal depths are split by identity hash, so distinct nodes rarely compare as
                // equal; the order among them is not stable across runs.
                return l1.hashCode().compareTo(l2.hashCode())
            }

            0 -> {
                val t1 = o1 as SortEntry
                val t2 = o2 as SortEntry
                // compareValues orders a null sortKey before any non-null key.
                return compareValues(t1.sortKey, t2.sortKey)
            }

            6 -> {
                val t1 = o1 as OrderedItem
                val t2 = o2 as OrderedItem
                // Ascending by position.
                return t1.position - t2.position
            }

            3 -> {
                return compareValues((o1 as PriorityEntry).priority, (o2 as PriorityEntry).priority)
            }

            5 -> {
                val h1 = o1 as GapWorker.Task
                val h2 = o2 as GapWorker.Task
                // Tasks whose view is null sort after those with a view.
                if ((h1.view == null) != (h2.view == null)) {
                    return if (h1.view == null) 1 else -1
                }
                // Among tasks that agree on having a view, immediate ones sort first.
                if (h1.immediate != h2.immediate) {
                    return if (h1.immediate) -1 else 1
                }
                // Operands are reversed, so a larger velocity sorts first; ties fall through to
                // ascending distance.
                val result = h2.viewVelocity - h1.viewVelocity
                if (result != 0) return result
                // Example: velocities 5 and 20 give 20 - 5 = 15, so h2 sorts first; with equal
                // velocities, distances 3 and 9 give -6, so h1 sorts first.
                return h1.distanceToItem - h2.distanceToItem
            }

            12 -> {
                val ci1 = o1 as IndexedCell
                val ci2 = o2 as IndexedCell
                return compareValues(ci1.index, ci2.index)
            }

            7 -> {
                return compareViews(o1 as View, o2 as View)
            }

            13 -> {
                // Uses the natural order of o1, which must implement Comparable.
                return (o1 as Comparable<Any?>).compareTo(o2)
            }

            11 -> {
                val cm1 = o1 as ChildEntry
                val cm2 = o2 as ChildEntry
                // Each child view must carry this tag as an Int; a missing or non-Int tag makes
                // the cast throw.
                val i1 = cm1.childView().getTag(R.id.original_index_in_parent) as Int
                val i2 = cm2.childView().getTag(R.id.original_index_in_parent) as Int
                return compareValues(i1, i2)
            }

            8 -> {
                val t1 = o1 as ViewAtIndex
                val t2 = o2 as ViewAtIndex
                // Ascending by mIndex.
                return t1.mIndex - t2.mIndex
            }

            9 -> {
                val e1 = o1 as Event?
                val e2 = o2 as Event?
                return if (e1 == null && e2 == null) {
                    0
                } else if (e1 == null) {
                    -1
                } else if (e2 == null) {
                    1
                } else {
                    // The Long difference is reduced to its sign rather than returned, so large
                    // gaps are not truncated to Int; timestamps of 1000 and 1500 give -500 and
                    // return -1.
                    val diff = e1.getTimestampMs() - e2.getTimestampMs()
                    when {
                        diff < 0 -> -1
                        diff == 0L -> 0
                        else -> 1
                    }
                }
            }

            2 -> {
                return compareValues(i2_2.b(o1 as TreeNode), i2_2.b(o2 as TreeNode))
            }

            10 -> {
                return compareViews(o1 as View, o2 as View)
            }

            else -> {
                // Covers kind 14 and above, negative kinds and any other value not matched above.
                return compareValues((o1 as RankedValue).rank, (o2 as RankedValue).rank)
            }
        }
    }
}

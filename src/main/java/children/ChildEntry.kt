package children

import android.view.View

import viewholder.ViewHandle

/** A child view, held so that it can be tagged with its index and sorted by it. */
class ChildEntry(view: View) : ViewHandle(view) {
    fun childView(): View = view()
}

package viewholder

import android.view.View

/** Holds a view for the code that tags or looks it up. */
open class ViewHandle(private val view: View) {
    /**
     * This returns the held instance itself, so tags set through it land on the real view.
     */
    fun view(): View = view
}

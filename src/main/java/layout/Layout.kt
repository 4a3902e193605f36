package layout

import android.view.ViewGroup

class OrderedItem(@JvmField val position: Int)

/** Layout params that place a view by [order]; views [placedLast] go after all others. */
class OrderedLayoutParams(@JvmField val order: Int, @JvmField val placedLast: Boolean) :
    ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

// Shrunk stand-in for AndroidX core's view helper (not served by any registry here): only `m`, a view's z.
package androidx.core.view

import android.view.View

object u0_2 {
    /** The view's z: elevation plus translation z. */
    @JvmStatic
    fun m(view: View): Float = view.getElevation() + view.getTranslationZ()
}

// Shrunk stand-in for AndroidX core's ViewCompat (not served by any registry here): only `getZ`, a view's z.
package androidx.core.view

import android.view.View

object ViewCompat {
    /** The view's z: elevation plus translation z. */
    @JvmStatic
    fun getZ(view: View): Float = view.getElevation() + view.getTranslationZ()
}

package drawing

import android.view.View
import android.view.ViewTreeObserver

import bootsplash.BootSplashState

/** Pre-draw listener; id 1 holds drawing while the boot splash is being set up. */
class PreDrawHandler(@JvmField val id: Int, private val view: View) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Returning false cancels this draw but keeps the listener for the next pass. The first
        // pass let through removes it.
        if (id == 1 && BootSplashState.status == 3) return false
        view.getViewTreeObserver().removeOnPreDrawListener(this)
        return true
    }
}

package bootsplash

import android.app.Activity
import android.app.Dialog
import android.window.SplashScreen
import android.window.SplashScreenView

/** The boot splash's state for the whole process. */
object BootSplashState {
    /** -1 until MainActivity sets the splash up. */
    @JvmField var themeResId = -1

    /** 3 while the splash is being set up, 0 once it shows. */
    @JvmField var status = 0

    /**
     * Null until set up, and while it is null IndexedRunnable shows nothing.
     */
    @JvmField var dialog: SplashDialog? = null
}

/** The app's own splash: a dialog in the boot theme that the user cannot cancel. */
class SplashDialog(activity: Activity, themeResId: Int, fade: Boolean) : Dialog(activity, themeResId) {
    init {
        // Neither the back key nor a touch outside dismisses it.
        setCancelable(false)
        // With no window animations, the dialog appears without a fade.
        if (!fade) window?.setWindowAnimations(0)
    }
}

/** Removes the system splash at once, so that the app's own splash takes over. */
class SplashExitListener(val activity: Activity) : SplashScreen.OnExitAnimationListener {
    override fun onSplashScreenExit(view: SplashScreenView) {
        view.remove()
    }
}

package bootsplash

/** Runnable whose work is selected by [id]; id 1 shows the boot splash dialog. */
class IndexedRunnable(@JvmField val id: Int) : Runnable {
    override fun run() {
        if (id != 1) return
        val dialog = BootSplashState.dialog ?: return
        // The listener is set before show(), so status becomes 0 only once the dialog is showing,
        // which lets drawing resume.
        dialog.setOnShowListener { BootSplashState.status = 0 }
        dialog.show()
    }
}

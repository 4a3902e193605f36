package androidx.emoji2.text

import bootsplash.BootSplashState

/** Runnable whose work is selected by [id]; id 1 shows the boot splash dialog. */
class p_2(@JvmField val id: Int) : Runnable {
    override fun run() {
        if (id != 1) return
        val dialog = BootSplashState.dialog ?: return
        dialog.setOnShowListener { BootSplashState.status = 0 }
        dialog.show()
    }
}

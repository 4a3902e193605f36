/*
 * Drives MainActivity under Robolectric to check the boot splash. The first create records the
 * boot theme, switches the activity to the app theme and holds drawing until the splash dialog,
 * whose show is posted to the main looper, is on screen. A second create leaves the existing
 * dialog in place and only logs one info message. BootSplashState lives for the whole process, so
 * each test resets it before running.
 */
package com.lorlavex

import android.os.Looper
import android.util.Log
import android.view.View

import bootsplash.BootSplashState

import io.lorlavex.fthreesevenfoursevenfour.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Without this reset, one test's theme, status and dialog would carry into the next test.
     */
    @Before
    fun resetSplash() {
        BootSplashState.themeResId = -1
        BootSplashState.status = 0
        BootSplashState.dialog = null
    }

    @Test
    fun firstStartShowsBootSplash() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        assertEquals(R.style.BootTheme, BootSplashState.themeResId)
        assertEquals(R.style.AppTheme, activity.getThemeResId())
        val observer = activity.findViewById<View>(android.R.id.content).getViewTreeObserver()
        // dispatchOnPreDraw is true while a listener cancels the draw
        assertTrue(observer.dispatchOnPreDraw())
        // The dialog exists after create, but its show was posted, so it is not showing until the
        // looper runs.
        assertFalse(BootSplashState.dialog!!.isShowing)
        // Idling the main looper runs the posted show.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(BootSplashState.dialog!!.isShowing)
        // Once the dialog is showing, the pre-draw listener lets drawing through.
        assertFalse(observer.dispatchOnPreDraw())
        // the listener removed itself: a later status 3 no longer holds drawing
        BootSplashState.status = 3
        assertFalse(observer.dispatchOnPreDraw())
    }

    @Test
    fun secondStartOnlyLogs() {
        Robolectric.buildActivity(MainActivity::class.java).create()
        val dialog = BootSplashState.dialog
        Robolectric.buildActivity(MainActivity::class.java).create()
        // The second create keeps the dialog from the first one.
        assertEquals(dialog, BootSplashState.dialog)
        // Exactly one message is logged for the skipped setup.
        val log = ShadowLog.getLogsForTag("ReactNative").single()
        assertEquals(Log.INFO, log.type)
        assertEquals("RNBootSplash: Ignored initialization, module is already initialized.", log.msg)
    }
}

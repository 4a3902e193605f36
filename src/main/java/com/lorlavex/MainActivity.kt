/*
 * Performs boot splash setup once, then always finishes with the navigation activity's own
 * onCreate. The first call records the splash theme in BootSplashState and switches to a
 * post-splash theme if the current theme names one. It then watches the content view's pre-draw
 * pass, hooks the system splash exit on Android 12 and later, and creates the splash dialog.
 */
package com.lorlavex

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import bootsplash.BootSplashState
import bootsplash.IndexedRunnable
import bootsplash.SplashDialog
import bootsplash.SplashExitListener

import com.facebook.react.bridge.UiThreadUtil
import com.reactnativenavigation.NavigationActivity

import drawing.PreDrawHandler

import io.lorlavex.fthreesevenfoursevenfour.R

import logging.AppLog

class MainActivity : NavigationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // A themeResId of -1 means setup has not run; any other value makes this onCreate skip
        // straight to super.onCreate.
        if (BootSplashState.themeResId != -1) {
            AppLog.log(
                "ReactNative",
                "RNBootSplash: Ignored initialization, module is already initialized."
            )
        } else {
            BootSplashState.themeResId = R.style.BootTheme

            // Switch to the post-splash theme if the current theme defines one
            val themeResTypedValue = TypedValue()
            val themeResFound = getTheme().resolveAttribute(
                R.attr.postBootSplashTheme, themeResTypedValue, true
            )
            // resolveAttribute returns false when the theme lacks the attribute, and resourceId
            // stays 0 when the value is not a resource reference, so setTheme runs only for a real
            // style.
            if (themeResFound) {
                val themeResId = themeResTypedValue.resourceId
                if (themeResId != 0) {
                    setTheme(themeResId)
                }
            }

            val contentView = findViewById<View>(android.R.id.content)
            BootSplashState.status = 3
            contentView.getViewTreeObserver().addOnPreDrawListener(PreDrawHandler(1, contentView))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val exitListener = SplashExitListener(this)
                getSplashScreen().setOnExitAnimationListener(exitListener)
            }
            BootSplashState.dialog = SplashDialog(this, BootSplashState.themeResId, false)
            UiThreadUtil.runOnUiThread(IndexedRunnable(1))
        }
        // Runs last in both branches, so any theme change above is applied before the activity
        // builds its content.
        super.onCreate(savedInstanceState)
    }
}

// Stand-in for the navigation library's base activity (not served by any registry here): a plain Activity.
package com.reactnativenavigation

import android.app.Activity

open class NavigationActivity : Activity()

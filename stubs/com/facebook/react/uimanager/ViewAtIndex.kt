// Shrunk stand-in for React Native's ViewAtIndex (not served by any registry here): only its index, `mIndex`.
package com.facebook.react.uimanager

class ViewAtIndex(@JvmField val mIndex: Int)

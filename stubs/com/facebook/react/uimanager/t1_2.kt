// Shrunk stand-in for a React Native ui manager record (not served by any registry here): only `b`.
package com.facebook.react.uimanager

class t1_2(@JvmField val b: Int)

// Shrunk stand-in for a Compose UI layout node (not served by any registry here): only `s`, its depth.
package androidx.compose.ui.node

class a_2(@JvmField val s: Int)

// Shrunk stand-in for a Compose UI layout node (not served by any registry here): only its `depth`.
package androidx.compose.ui.node

class LayoutNode(@JvmField val depth: Int)

// Shrunk stand-in for a Compose UI platform helper (not served by any registry here): only `b`.
package androidx.compose.ui.platform

import tree.TreeNode

object i2_2 {
    /** The value a tree node sorts by. */
    @JvmStatic
    fun b(node: TreeNode): Float = node.value
}

// Shrunk stand-in for RecyclerView's GapWorker (not served by any registry here): only its prefetch task's
// `immediate`, `viewVelocity`, `distanceToItem` and `view`.
package androidx.recyclerview.widget

class GapWorker {
    class Task(
        @JvmField val immediate: Boolean, @JvmField val viewVelocity: Int, @JvmField val distanceToItem: Int,
        @JvmField val view: Any?
    )
}

// Shrunk stand-in for a RecyclerView record (not served by any registry here): only `a`, `b`, `c`, `d`.
package androidx.recyclerview.widget

class q_2(@JvmField val a: Boolean, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Any?)

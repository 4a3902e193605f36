package state

/** Restores a value from its saved form. */
class Saver(private val restorer: (Any?) -> Any?) {
    /**
     * Nothing is cached or caught: each call runs the restorer and lets its cast errors through.
     */
    fun restore(value: Any?): Any? = restorer(value)
}

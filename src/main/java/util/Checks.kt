package util

object Checks {
    /** A source can be used once it is there. */
    @JvmStatic
    fun isUsable(source: Any?): Boolean = source != null

    /**
     * A null key gives the string "null" rather than throwing.
     */
    @JvmStatic
    fun describe(key: Any?): String = key.toString()
}

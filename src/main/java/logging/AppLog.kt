/*
 * Writes a message to the Android log at info level under the given tag.
 */
package logging

import android.util.Log

object AppLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }
}

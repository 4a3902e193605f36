// Shrunk stand-in for a React Native event (not served by any registry here): only its timestamp.
package com.facebook.react.uimanager.events

open class Event(private val timestampMs: Long) {
    fun getTimestampMs(): Long = timestampMs
}

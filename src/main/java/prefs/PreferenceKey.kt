/*
 * A preference identified only by its name; because this is a data class, equal names give equal
 * keys.
 */
package prefs

data class PreferenceKey(val name: String)

/*
 * Wraps a java.util.Locale once for the platform and again for text, plus a list of those wrapped
 * locales.
 */
package intl

import java.util.Locale

data class JvmLocale(val locale: Locale)

data class TextLocale(val platformLocale: JvmLocale)

data class TextLocaleList(val locales: List<TextLocale>)

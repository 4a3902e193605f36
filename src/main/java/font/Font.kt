/*
 * Wraps a font weight, a style and a synthesis setting, each as one Int.
 */
package font

data class FontWeight(val weight: Int)

data class FontStyle(val value: Int)

data class FontSynthesis(val value: Int)

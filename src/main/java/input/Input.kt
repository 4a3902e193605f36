/*
 * An IME action code, and a text field's text with its packed selection and optional composition
 * range.
 */
package input

import app.lambda.AnnotatedText
import app.lambda.TextRange

data class ImeAction(val value: Int)

data class TextFieldValue(val text: AnnotatedText, val selection: Long, val composition: TextRange?)

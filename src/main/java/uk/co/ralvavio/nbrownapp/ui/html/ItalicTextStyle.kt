/*
 * Pushes a span style that underlines the text and returns its index for a later pop.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

object ItalicTextStyle : (AnnotatedString.Builder) -> Int by { builder ->
    val italicText = SpanStyle(
        textDecoration = TextDecoration.Underline
    )
    builder.pushStyle(italicText)
}

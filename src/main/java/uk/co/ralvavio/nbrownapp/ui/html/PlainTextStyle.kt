/*
 * Pushes a medium-weight span style and returns its index for a later pop.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

object PlainTextStyle : (AnnotatedString.Builder) -> Int by { builder ->
    val plainText = SpanStyle(
        fontWeight = FontWeight.Medium
    )
    builder.pushStyle(plainText)
}

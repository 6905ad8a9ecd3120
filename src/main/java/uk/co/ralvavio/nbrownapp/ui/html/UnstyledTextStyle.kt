/*
 * Pushes a medium-weight span style onto the builder and returns its index for a later pop.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

object UnstyledTextStyle: (AnnotatedString.Builder) -> Int by { builder ->
    val unstyledText = SpanStyle(
        fontWeight = FontWeight.Medium
    )
    builder.pushStyle(unstyledText)
}

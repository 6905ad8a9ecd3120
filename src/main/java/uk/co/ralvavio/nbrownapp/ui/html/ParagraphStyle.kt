/*
 * Pushes a paragraph style with paragraph line breaking, then a medium-weight span at fontSize16.
 * It returns the paragraph's index so that one pop closes both styles.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

object ParagraphStyle : (AnnotatedString.Builder) -> Int by { builder ->
    val paragraph = androidx.compose.ui.text.ParagraphStyle(lineBreak = LineBreak.Paragraph)
    val paragraphText = SpanStyle(
        fontSize = TextSizes.fontSize16,
        fontWeight = FontWeight.Medium
    )
    val styleIndex = builder.pushStyle(paragraph)
    builder.pushStyle(paragraphText)
    styleIndex
}

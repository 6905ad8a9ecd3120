/*
 * Pushes a paragraph style with paragraph line breaking, then a medium-weight span at fontSize20.
 * It returns the paragraph style's index.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

object HeadingStyle : (AnnotatedString.Builder) -> Int by { builder ->
    val heading = ParagraphStyle(lineBreak = LineBreak.Paragraph)
    val headingText = SpanStyle(
        fontSize = TextSizes.fontSize20,
        fontWeight = FontWeight.Medium
    )
    val styleIndex = builder.pushStyle(heading)
    builder.pushStyle(headingText)
    /**
     * Passing this index to builder.pop(index) also pops the span pushed after it, which closes
     * both styles at once.
     */
    styleIndex
}

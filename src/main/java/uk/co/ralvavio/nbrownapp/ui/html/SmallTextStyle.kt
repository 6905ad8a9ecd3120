/*
 * Pushes a paragraph style with paragraph line breaking, then a fontSize14 span with no weight
 * set. It returns the paragraph's index.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.LineBreak
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

object SmallTextStyle : (AnnotatedString.Builder) -> Int by { builder ->
    val smallTextParagraphStyle = ParagraphStyle(lineBreak = LineBreak.Paragraph)
    val smallText = SpanStyle(
        fontSize = TextSizes.fontSize14
    )
    val styleIndex = builder.pushStyle(smallTextParagraphStyle)
    builder.pushStyle(smallText)
    /**
     * Popping to this index removes both pushed styles.
     */
    styleIndex
}

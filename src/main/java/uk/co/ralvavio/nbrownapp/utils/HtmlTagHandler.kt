/*
 * Turns HTML tag events into styles and annotations on a shared AnnotatedString.Builder.
 * Paragraph, strong and link tags push a style; links also push a string annotation keyed by link
 * kind. Every other tag is handed to onUnknownTag.
 */
package uk.co.ralvavio.nbrownapp.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.LineBreak

import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

internal class HtmlTagHandler(
    private val getHtmlHandler: AnnotatedString.Builder,
    private val onUnknownTag: (String) -> Unit
) : (String, Map<String, String>, Boolean) -> Unit {

    override fun invoke(tag: String, attrs: Map<String, String>, isClose: Boolean) {
        // Tag names are matched exactly and case-sensitively, so P or STRONG go to onUnknownTag.
        when (tag) {
            "p" -> getHtmlHandler.pushStyle(
                ParagraphStyle(
                    lineBreak = LineBreak.Paragraph
                )
            )
            "strong" -> getHtmlHandler.pushStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold
                )
            )
            "a" -> {
                // A link without href gets an empty URL, which falls through to the plain url
                // annotation.
                val url = attrs["href"].orEmpty()
                getHtmlHandler.pushStyle(
                    SpanStyle(
                        Color(AppColors.color9.toULong()),
                        textDecoration = TextDecoration.Underline,
                        fontWeight = FontWeight.Bold
                    )
                )
                // The annotation tag tells the click handler which kind of link was tapped
                when {
                    // The prefix check is case-sensitive, and the stored value keeps its full
                    // mailto: or tel: prefix.
                    url.startsWith("mailto:") -> getHtmlHandler.pushStringAnnotation(
                        "email",
                        url
                    )
                    url.startsWith("tel:") -> getHtmlHandler.pushStringAnnotation(
                        "phoneNumber",
                        url
                    )
                    else -> getHtmlHandler.pushStringAnnotation("url", url)
                }
            }
            else -> onUnknownTag(tag)
        }
    }
}

/*
 * Appends text to an AnnotatedString builder after removing line breaks and collapsing whitespace
 * runs. For example, "a \n  b" becomes "a b".
 */
package uk.co.ralvavio.nbrownapp.utils

import androidx.compose.ui.text.AnnotatedString

internal class HtmlTextAppender(private val htmlHandler: AnnotatedString.Builder) : (String) -> Unit {
    override fun invoke(text: String) {
        htmlHandler.append(
            text
                .replace("\r\n|\n|\r".toRegex(), "")
                .replace("\\s+".toRegex(), " ")
        )
    }
}

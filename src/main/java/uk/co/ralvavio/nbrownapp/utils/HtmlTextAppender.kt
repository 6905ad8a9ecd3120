package uk.co.ralvavio.nbrownapp.utils

import androidx.compose.ui.text.e_2

internal class HtmlTextAppender(private val htmlHandler: e_2) : (String) -> Unit {
    /**
     * Line breaks are removed before whitespace collapses, so "a \n b" becomes "a  b" and then "a
     * b".
     */
    override fun invoke(text: String) {
        htmlHandler.c(
            text
                .replace("\r\n|\n|\r".toRegex(), "")
                .replace("\\s+".toRegex(), " ")
        )
    }
}

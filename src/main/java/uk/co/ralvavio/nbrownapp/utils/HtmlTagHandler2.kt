package uk.co.ralvavio.nbrownapp.utils

import androidx.compose.ui.text.e_2

internal class HtmlTagHandler2(private val htmlHandler: e_2) : (String, Boolean) -> Unit {
    override fun invoke(name: String, isOpening: Boolean) {
        // isOpening is never read, so opening and closing tags get the same calls. Tags not listed
        // here are ignored.
        when (name) {
            "strong" -> htmlHandler.d()
            "a" -> {
                htmlHandler.d()
                htmlHandler.d()
            }
            "p" -> {
                htmlHandler.d()
                htmlHandler.c("\n")
            }
        }
    }
}

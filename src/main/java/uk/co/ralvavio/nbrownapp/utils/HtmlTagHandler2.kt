/*
 * Ends styling on an AnnotatedString builder by tag name, ignoring the Boolean: strong pops one
 * entry, a pops two, and p pops one and then appends a newline.
 */
package uk.co.ralvavio.nbrownapp.utils

import androidx.compose.ui.text.AnnotatedString

internal class HtmlTagHandler2(private val htmlHandler: AnnotatedString.Builder) : (String, Boolean) -> Unit {
    override fun invoke(name: String, isOpening: Boolean) {
        when (name) {
            "strong" -> htmlHandler.pop()
            "a" -> {
                htmlHandler.pop()
                htmlHandler.pop()
            }
            "p" -> {
                htmlHandler.pop()
                htmlHandler.append("\n")
            }
        }
    }
}

/*
 * Renders a break as empty text, which takes up one line of height inside a surrounding column; it
 * ignores its children and the builder.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

class LineBreak(parent: ElementContainer?, name: String, styles: List<String>, children: MutableList<HtmlRenderer> = mutableListOf()) : ElementContainer(parent, name, styles, children) {
    @Composable
    override fun render(annotatedStringBuilder: AnnotatedString.Builder?) {
        Text("")
    }
}

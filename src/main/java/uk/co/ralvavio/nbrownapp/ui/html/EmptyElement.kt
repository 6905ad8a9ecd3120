/*
 * Stands for an element whose content is left out of the output: its children stay in the tree but
 * are never rendered.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

class EmptyElement(parent: ElementContainer?, name: String, styles: List<String>, children: MutableList<HtmlRenderer> = mutableListOf()) : ElementContainer(parent, name, styles, children) {
    // Renders nothing.
    @Composable
    override fun render(annotatedStringBuilder: AnnotatedString.Builder?) {
    }
}

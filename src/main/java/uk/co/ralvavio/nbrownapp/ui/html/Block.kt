/*
 * Lays out an element's children top to bottom in a start-aligned column, with each child
 * rendering itself in turn.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.AnnotatedString

open class Block(parent: ElementContainer?, name: String, styles: List<String>, children: MutableList<HtmlRenderer> = mutableListOf()) : ElementContainer(parent, name, styles, children) {
    @Composable
    override fun render(annotatedStringBuilder: AnnotatedString.Builder?) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The same builder, which may be null, is passed to every child unchanged, so all
            // children append to one shared builder when there is one.
            children.forEach {
                it.render(annotatedStringBuilder)
            }
        }
    }
}

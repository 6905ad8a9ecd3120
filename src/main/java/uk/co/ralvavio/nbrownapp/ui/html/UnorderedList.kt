/*
 * Renders an element's children as a bulleted list: a column with one row per child, where each
 * row starts with a bullet followed by the child's own output.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.AnnotatedString

class UnorderedList(parent: ElementContainer?, name: String, styles: List<String>, children: MutableList<HtmlRenderer> = mutableListOf()) : ElementContainer(parent, name, styles, children) {
    @Composable
    override fun render(annotatedStringBuilder: AnnotatedString.Builder?) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            children.forEach {
                // Every child gets its own row and bullet whatever its kind, so a child that
                // renders nothing, such as an EmptyElement, still shows a lone bullet.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text("• ")
                    it.render(annotatedStringBuilder)
                }
            }
        }
    }
}

/*
 * Renders each child in its own row, prefixed by its 1-based position, so the third child shows
 * "3. "; every child is numbered, whatever its type.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

class OrderedList(
    parent: ElementContainer?,
    name: String,
    styles: List<String>,
    children: MutableList<HtmlRenderer> = mutableListOf()
) : ElementContainer(parent, name, styles, children) {

    @Composable
    override fun render(builder: AnnotatedString.Builder?) {

        Column {
            children.forEachIndexed { index, child ->
                Row {
                    Text(text = "${index + 1}. ")
                    // The parent's builder is passed through unchanged.
                    child.render(builder)
                }
            }
        }
    }
}

/*
 * Renders an element container as one cell of an enclosing Row. renderRow lays the children out in
 * order in a Column that has 8 dp padding and weight 1f within the given RowScope.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

class RowElement(
    parent: ElementContainer?,
    name: String,
    styles: List<String>,
    children: MutableList<HtmlNode> = mutableListOf()
) : ElementContainer(
    parent = parent,
    name = name,
    styles = styles,
    children = children
) {
    /**
     * Reached through a generic render call, such as from a ColumnElement, a row shows nothing.
     */
    @Composable
    override fun render(builder: AnnotatedString.Builder?) {
        // Content is laid out by renderRow, which needs the enclosing RowScope
    }

    @Composable
    fun renderRow(rowScope: RowScope, builder: AnnotatedString.Builder?) {
        Column(
            modifier = with(rowScope) {
                // With weight 1f, sibling cells share the row width equally; for example, three
                // such cells each get one third.
                Modifier.weight(1f)
            }.padding(8.dp)
        ) {
            for (child in children) {
                child.render(
                    builder = builder
                )
            }
        }
    }
}

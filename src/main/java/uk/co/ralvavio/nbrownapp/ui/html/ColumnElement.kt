/*
 * Renders an element container as a vertical Column with an 8 dp gap below it and 2 dp borders on
 * its top and left edges. Each child renders inside the Column in list order, and every child
 * receives the same optional text builder.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

class ColumnElement(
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
    @Composable
    override fun render(builder: AnnotatedString.Builder?) {
        // Both borders are drawn behind the content, so children paint over them.
        Column(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .drawBehind(TopBorderDrawer)
                .drawBehind(LeftBorderDrawer)
        ) {
            for (child in children) {
                // A RowElement child draws nothing here, because its render is empty.
                child.render(
                    builder = builder
                )
            }
        }
    }
}

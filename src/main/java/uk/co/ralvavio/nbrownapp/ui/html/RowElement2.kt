/*
 * Lays out an HTML row as a Compose Row in which each RowElement child draws its own cell through
 * renderRow, followed by a 2 dp vertical separator in AppColors.color1. The row's measured size is
 * kept in remembered state so the separators can match its height. Children of any other type are
 * skipped.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

class RowElement2(parent: ElementContainer?, name: String, styles: List<String>, children: MutableList<HtmlRenderer> = mutableListOf()) : ElementContainer(parent, name, styles, children) {

    @Composable
    override fun render(builder: AnnotatedString.Builder?) {
        // Starts at zero, so the separators are 0 dp tall on the first pass. onSizeChanged then
        // stores the real size, which recomposes them at full height.
        val rowSize = remember { mutableStateOf(IntSize.Zero) }
        Row(modifier = Modifier.drawBehind(BottomBorderDrawer).onSizeChanged { rowSize.value = it }) {
            children.mapNotNull{ it as? RowElement }.forEach {
                it.renderRow(this, builder)
                // Vertical separator as tall as the row
                Spacer(modifier = Modifier.width(2.dp).height(with(LocalDensity.current) { rowSize.value.height.toDp() }).background(Color(AppColors.color1.toULong()), RectangleShape))
            }
        }
    }
}

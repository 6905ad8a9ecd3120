/*
 * Holds two stateless sheet widgets for the product list's sort and filter sheets.
 * TitledBottomSheet stacks a bold 18-size title over the caller's content, and FilterListItem
 * draws a 56dp row whose text weight and tick follow isSelected. Neither keeps selection; the
 * caller flips isSelected in response to onClick and recomposes.
 */
package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

/** Bottom-sheet widgets of the product list, written from their callers (the sort and filter sheets). */
object ViewUtils {

    /** A sheet with a bold title above its content. */
    @Composable
    fun TitledBottomSheet(title: String, lambda: @Composable () -> Unit) {
        Column(Modifier.fillMaxWidth()) {
            Text(
                title,
                modifier = Modifier.padding(16.dp),
                fontSize = TextSizes.fontSize18,
                fontWeight = FontWeight.Bold,
            )
            // The caller's content fills the rest of the full-width column under the title.
            lambda()
        }
    }

    /** One filter of a list group: its name, ticked when selected; a tap toggles it. */
    @Composable
    fun FilterListItem(title: String, isSelected: Boolean, onClick: () -> Unit) {
        // clickable comes before the horizontal padding, so the whole 56dp row, padding included,
        // takes the tap.
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp).clickable(onClick = onClick).padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width the tick does not use, pushing the tick to
            // the row's end.
            Text(
                title,
                modifier = Modifier.weight(1f),
                color = Color(AppColors.color6.toULong()),
                fontSize = TextSizes.fontSize16,
                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
            )
            if (isSelected) {
                // With no content description, accessibility services read only the title; the
                // tint draws the tick black.
                Image(
                    painterResource(uk.co.ralvavio.nbrownapp.ui.components.R.drawable.checkbox_tick),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color.Black),
                )
            }
        }
    }
}

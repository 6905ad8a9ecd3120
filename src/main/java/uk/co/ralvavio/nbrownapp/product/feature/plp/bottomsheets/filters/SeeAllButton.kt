/*
 * Draws the see-all content: a small "See all" label followed by a 16dp right-arrow icon, centred
 * vertically in one row. It handles no clicks itself; SeeAllButtonRow wraps it in a clickable
 * Surface.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.components.DrawableIds
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

@Composable
internal fun SeeAllButton() {
    Row(
        modifier = Modifier.padding(8.dp, 2.dp, 2.dp, 2.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "See all",
            fontSize = TextSizes.fontSize12,
        )

        Icon(
            painter = painterResource(DrawableIds.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
    }
}

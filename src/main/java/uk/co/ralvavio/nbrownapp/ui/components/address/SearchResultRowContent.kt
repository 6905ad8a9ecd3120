/*
 * Lays out one address search result as a padded row of text plus an optional trailing arrow. The
 * text joins the result's text and description, and the arrow appears only for
 * ContainerSearchResult instances. Row colour and font size come from the theme objects.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2
import uk.co.ralvavio.nbrownapp.core.addresslookup.ContainerSearchResult
import uk.co.ralvavio.nbrownapp.ui.components.DrawableIds
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

private class SearchResultRowContent(
    private val searchResult: AddressSearchResult2
) {
    @Composable
    operator fun invoke() {
        // The 8.dp spacing applies only when the icon is present, since a row with one child has
        // no gap to space.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // With text "10 High St" and description "Leeds", the row shows "10 High St, Leeds".
            // weight(1f) makes the text take whatever width the icon leaves, so long text wraps
            // instead of pushing the arrow off the row.
            Text(
                text = "${searchResult.text}, ${searchResult.description}",
                modifier = Modifier.weight(1f),
                color = Color(AppColors.color6.toULong()),
                fontSize = TextSizes.fontSize16
            )
            // Non-container results get no icon, and their text fills the full row width.
            if (searchResult is ContainerSearchResult) {
                // A null contentDescription keeps the arrow out of accessibility announcements.
                // align(CenterVertically) overrides the row's Top alignment for the icon only.
                Icon(
                    painter = painterResource(DrawableIds.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}

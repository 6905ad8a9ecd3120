/*
 * Renders one filter group from the search response as a titled section: a header row with the
 * group name, and a see-all button for large groups, above a horizontally scrolling row of
 * FilterChip items. The composable holds no state. A tapped chip's Filter is passed up through
 * onFilterClick, and a see-all tap goes to onSeeAllClick, so the caller handles selection and
 * navigation.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FilterGroup(
    group: SearchProductsResponse.FilterGroup,
    onSeeAllClick: () -> Unit,
    onFilterClick: (SearchProductsResponse.Filter) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(bottom = 16.dp)
    ) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(16.dp)
        ) {
            // A weight of 1 lets the title take all the leftover width, which pushes the see-all
            // button to the end of the row.
            Text(
                text = group.name,
                fontSize = TextSizes.fontSize16,
                modifier = Modifier.weight(1f),
            )

            // Only groups with many filters offer a "see all" action
            if (group.filters.size >= 12) {
                // Lets the button keep its own size instead of the minimum touch target
                CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                    SeeAllButtonRow(onSeeAllClick = onSeeAllClick)
                }
            }
        }

        // The content padding lines the first and last chips up with the header's 16dp inset while
        // still letting chips scroll out to the screen edges.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Swatches appear only when the group name is exactly "Colour", so any other spelling
            // or case gets plain chips. Each click lambda captures its own filter, so the callback
            // receives the chip that was tapped.
            items(group.filters) { filter ->
                FilterChip(
                    filter = filter,
                    isColour = group.name == "Colour",
                    onClick = { onFilterClick(filter) }
                )
            }
        }
    }
}

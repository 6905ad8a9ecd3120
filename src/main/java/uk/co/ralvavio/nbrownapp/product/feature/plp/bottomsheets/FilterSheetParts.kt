/*
 * Draws the filter sheet's frame and its single rows: NavHostWrapper lays a 56 dp header row, with
 * an optional back icon and a bold title, over the content it is given. FilterItem renders one
 * filter by handing a one-element list to FilterGroupItemsLambda.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse
import uk.co.ralvavio.nbrownapp.ui.components.DrawableIds
import uk.co.ralvavio.nbrownapp.ui.components.StringIds
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

// The filter sheet's frame and rows, written from their callers (FilterNavHost, FilterGroupSheet).

/** The filter sheet's header (back inside a group, the title) above its nav host. */
@Composable
fun NavHostWrapper(title: String, showBackButton: Boolean, onBackClick: () -> Unit, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
            // When false, no back icon is composed, so the title starts at the row's left edge
            // plus its 16 dp padding.
            if (showBackButton) {
                IconButton(onClick = onBackClick) {
                    // The icon's content description comes from the back string resource, so
                    // accessibility services have a label to read.
                    Icon(painterResource(DrawableIds.ic_action_back), stringResource(StringIds.back))
                }
            }
            Text(title, modifier = Modifier.padding(horizontal = 16.dp), fontSize = TextSizes.fontSize18, fontWeight = FontWeight.Bold)
        }
        Box { content() }
    }
}

/** One filter of a group's full list, drawn as its group's type draws it. */
@Composable
fun LazyItemScope.FilterItem(
    filter: SearchProductsResponse.Filter,
    group: SearchProductsResponse.FilterGroup,
    onFilterClick: (SearchProductsResponse.Filter) -> Unit,
) {
    // The filter is wrapped in a one-item list, and the lambda is invoked with this LazyItemScope
    // and index 0, which is the only valid index of that list.
    FilterGroupItemsLambda(listOf(filter), group, onFilterClick)(this, 0)
}

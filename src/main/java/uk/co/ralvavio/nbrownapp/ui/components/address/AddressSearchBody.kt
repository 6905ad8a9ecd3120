/*
 * Draws the body of an address lookup panel from constructor-held state and callbacks, so calling
 * invoke only renders and holds no state of its own. The top row is either a "keep typing" hint,
 * when there is no error, or the error view from ViewUtils.searchError. Below it, the results list
 * and a manual-entry row appear unless an error exists and there are no results. isScrollable
 * picks between a lazy list and a plain column, and each row reports its own result to
 * onSearchResultSelected.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import composables.ViewUtils
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupMode
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult
import uk.co.ralvavio.nbrownapp.ui.components.StringIds
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

internal class AddressSearchBody(
    private val searchError: AddressLookupMode?,
    private val onEnterAddressManuallyClick: () -> Unit,
    private val searchResults: List<AddressSearchResult>,
    private val isScrollable: Boolean,
    private val onSearchResultSelected: (AddressSearchResult) -> Unit,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal operator fun invoke() {
        Column {
            // The first padding(4.dp) sits outside the clip, so it acts as a margin around the
            // rounded background. The later 8/12 dp padding sits inside it, around the text.
            if (searchError == null) Text(
                stringResource(StringIds.keep_typing),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(AppColors.color3)
                    .padding(horizontal = 8.dp, vertical = 12.dp),
                color = AppColors.color6, fontSize = TextSizes.fontSize12, fontWeight = FontWeight.t0
            ) else ViewUtils.searchError(searchError, onEnterAddressManuallyClick)
            // With an error and no results, only the error view shows; with an error and two
            // results, both rows and the manual-entry row still show.
            if (searchError == null || searchResults.isNotEmpty()) {
                // Results are shown without the minimum touch target padding
                CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                    // LazyColumn composes only the rows that are on screen, while the plain Column
                    // below composes every result at once.
                    if (isScrollable) LazyColumn {
                        // Each row's lambda captures its own searchResult, so a tap reports that
                        // row's result and not the last one.
                        items(searchResults) { searchResult ->
                            ViewUtils.searchResultItem(searchResult) { onSearchResultSelected(searchResult) }
                            // A divider follows every row, including the last, so the manual-entry
                            // row below is always separated from the list.
                            Divider(color = AppColors.color4)
                        }
                    }
                    else Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        for (searchResult in searchResults) {
                            ViewUtils.searchResultItem(searchResult) { onSearchResultSelected(searchResult) }
                            Divider(color = AppColors.color4)
                        }
                    }
                    // Surface with onClick makes the whole addressContentTwo block one clickable
                    // target that goes to the same manual-entry callback as the error view.
                    Surface(
                        onClick = onEnterAddressManuallyClick,
                        content = AddressComposables.addressContentTwo,
                    )
                }
            }
        }
    }
}

/*
 * Composes the address list with no results inside a themed box, wiring callback objects with
 * empty bodies from this package as its handlers.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import views.ViewUtils
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

/**
 * Public, unlike the previews; it hands over an empty results list with a null postcode and
 * showCanNotFind set to false.
 */
@Composable
fun EmptyAddressListContent() {
    Box(modifier = Modifier.background(AppColors.color2, shape = RectangleShape)) {
        ViewUtils.addressList(
            results = emptyList(),
            lastSearchPostcode = null,
            onLookupClickListener = AddressSelectionHandler,
            onDismissClickListener = NoOpAddressRetryAction,
            modifier = Modifier.padding(16.dp),
            showCanNotFind = false,
        )
    }
}

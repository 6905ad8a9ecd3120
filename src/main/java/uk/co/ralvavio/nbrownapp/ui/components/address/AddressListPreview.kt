/*
 * Renders a design-time preview of the address list with sample data: a box filled with a theme
 * colour wraps one ViewUtils.addressList call. That call is fed fixed address and container
 * results and callbacks whose bodies do nothing.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import views.ViewUtils
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult
import uk.co.ralvavio.nbrownapp.core.addresslookup.ContainerSearchResult
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

@Preview
@Composable
private fun AddressListPreview() {
    Box(modifier = Modifier.background(AppColors.color2, shape = RectangleShape)) {
        // The results list is passed by position and mixes two AddressSearchResult rows with two
        // identical ContainerSearchResult rows, so the preview is fed a repeated container entry.
        // No postcode is passed and showCanNotFind is true.
        ViewUtils.addressList(
            listOf(
                AddressSearchResult(
                    endpoint = "GB|RM|A|10000001",
                    label1 = "Willow House, Sample Lane",
                    label2 = "Exampleton, Sampleford, AB1 2CD",
                ),
                AddressSearchResult(
                    endpoint = "GB|RM",
                    label1 = "12, Example Road",
                    label2 = "Testford, AB1 2CD",
                ),
                ContainerSearchResult(
                    endpoint = "GB|RM|ENG|ROTHERHAM-THRYBERGH--DRIVE-TROUGH",
                    label1 = "Trough Drive",
                    label2 = "Thrybergh, Rotherham, S65 4DX - 16 Addresses",
                ),
                ContainerSearchResult(
                    endpoint = "GB|RM|ENG|ROTHERHAM-THRYBERGH--DRIVE-TROUGH",
                    label1 = "Trough Drive",
                    label2 = "Thrybergh, Rotherham, S65 4DX - 16 Addresses",
                ),
            ),
            lastSearchPostcode = null,
            onLookupClickListener = {},
            onDismissClickListener = NoOpAddressAction,
            modifier = Modifier.padding(16.dp),
            showCanNotFind = true,
        )
    }
}

/*
 * Holds a stateless composable. The caller passes the lookup failure mode and a click callback,
 * and the function reads its string resources and theme colour itself, so it must run inside a
 * composition.
 */
package addresssearch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupMode
import uk.co.ralvavio.nbrownapp.ui.components.StringIds
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

/** The address search's composables that the address components call. */
object AddressSearchComponents {

    /**
     * The search's error message (the network one for [AddressLookupMode.NETWORK], the service one
     * otherwise), then the underlined link to enter the address by hand.
     */
    @Composable
    fun AddressSearchError(searchError: AddressLookupMode, onEnterAddressManuallyClick: () -> Unit) {
        // Stacks the message and the link vertically, with no extra alignment or padding.
        Column {
            // Only NETWORK picks the network text; every other mode falls to the service text.
            val errorMessage = if (searchError == AddressLookupMode.NETWORK) {
                stringResource(StringIds.address_search_network_error)
            } else {
                stringResource(StringIds.address_search_service_error)
            }
            Text(errorMessage)
            // A fixed 8 dp gap separates the message from the link.
            Spacer(Modifier.height(8.dp))
            // Clicking the text calls the callback directly. The colour is built from
            // AppColors.color9 converted to an unsigned long.
            Text(
                text = stringResource(StringIds.enter_address_manually),
                modifier = Modifier.clickable(onClick = onEnterAddressManuallyClick),
                color = Color(AppColors.color9.toULong()),
                fontWeight = FontWeight.Medium,
                textDecoration = TextDecoration.Underline,
            )
        }
    }
}

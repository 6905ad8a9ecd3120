/*
 * Builds the step-two route by hand from the customer name, address and credit check response,
 * then navigates to it.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import android.net.Uri
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import com.ramcosta.composedestinations.spec.Direction
import navtypes.AddressNavType
import app.bundle.CreditCheckResponseNavType
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.CreditStepTwoDestination
import uk.co.ralvavio.nbrownapp.utils.Address

class NavigateToStepTwoAction(
    private val navigator: Navigator,
) : (String, Address, CreditCheckResponse) -> Unit {
    override fun invoke(
        customerName: String,
        customerAddress: Address,
        creditCheckResponse: CreditCheckResponse,
    ) {
        // The name goes through the library's string nav type serializer, keyed by its argument
        // name.
        val customerNameArg = StringNavType.serializeValue("customerName", customerName)
        // The serialized address and response may contain slashes or other reserved characters, so
        // Uri.encode keeps each one a single path segment.
        val customerAddressArg: String =
            Uri.encode(AddressNavType.serializeValue(customerAddress))
        val creditCheckResponseArg: String =
            Uri.encode(CreditCheckResponseNavType.serializeValue(creditCheckResponse))
        navigator.navigate(
            Direction(
                "${CreditStepTwoDestination.baseRoute}/$customerNameArg/$customerAddressArg/$creditCheckResponseArg",
            ),
        )
    }
}

/*
 * Turns step two's customer data and automatic-increase choice into a step three route string and
 * navigates to it. Each value becomes one path segment, appended after
 * CreditStepThreeDestination.baseRoute in the fixed order name, address, credit check response,
 * opt-in.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import android.net.Uri
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringNavType
import app.bundle.CreditCheckResponseNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import com.ramcosta.composedestinations.spec.Direction
import navtypes.AddressNavType
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.CreditStepThreeDestination
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Builds the step three route from the customer data and the automatic-increases choice, then
 * navigates to it.
 */
class CreditStepTwoNavigator(private val receiver: Navigator) : (String, Address, CreditCheckResponse, Boolean) -> Unit {
    override fun invoke(customerName: String, customerAddress: Address, creditCheckResponse: CreditCheckResponse, hasOptedForAutomaticCreditIncreases: Boolean) {
        val encodedCustomerName = StringNavType.serializeValue("customerName", customerName)
        // Address and credit check response are serialized by their nav types, then URI-encoded so
        // slashes or reserved characters inside them cannot split the route into extra segments.
        val encodedCustomerAddress = Uri.encode(AddressNavType.serializeValue(customerAddress))
        val encodedCreditCheckResponse = Uri.encode(CreditCheckResponseNavType.serializeValue(creditCheckResponse))
        // A missing value is written as the null placeholder of the route
        val boxedOptedIn: Boolean? = hasOptedForAutomaticCreditIncreases
        val encodedOptedIn = boxedOptedIn?.toString() ?: "%02null%03"
        // Example: opting in gives baseRoute/<name>/<address>/<response>/true, and opting out ends
        // in /false.
        val route = buildString {
            append(CreditStepThreeDestination.baseRoute)
            append("/")
            append(encodedCustomerName)
            append("/")
            append(encodedCustomerAddress)
            append("/")
            append(encodedCreditCheckResponse)
            append("/")
            append(encodedOptedIn)
        }
        // The finished string is wrapped as a Direction and handed to the navigator unchanged.
        receiver.navigate(
            Direction(route)
        )
    }
}

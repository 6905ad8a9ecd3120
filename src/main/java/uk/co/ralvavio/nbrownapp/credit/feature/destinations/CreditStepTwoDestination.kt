/*
 * Defines the navigation destination for step two of the credit application, which carries a
 * CustomerDetails as three route segments. invoke serialises the details into a route string, and
 * both argsFrom overloads read the same three values back, from a Bundle or a SavedStateHandle,
 * through the matching nav types. Content shows the step-two screen and hands it a recipient for
 * the exit-confirmation sheet's Boolean result.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.bundle.CreditCheckResponseNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DestinationStyle
import kotlinx.coroutines.flow.internal.CreditStepTwoScreen
import navtypes.AddressNavType
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CustomerDetails

/**
 * Step two of the application. The three values are path segments, in the order
 * NavigateToStepTwoAction writes them after baseRoute.
 */
object CreditStepTwoDestination : CreditNavDestination<CustomerDetails> {
    override val baseRoute = "credit_application_step_two_screen"
    /**
     * Each placeholder in braces matches one entry of arguments by name.
     */
    override val route = "$baseRoute/{customerName}/{customerAddress}/{creditCheckResponse}"
    override val style: DestinationStyle = DestinationStyle.Default

    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("customerName", CustomerNameArgument),
        navArgument("customerAddress", CustomerAddressArgument),
        navArgument("creditCheckResponse", CreditCheckResponseArgument),
    )
    /**
     * No deep links are declared for this destination.
     */
    override val deepLinks = emptyList<NavDeepLink>()

    /**
     * The name goes through the string nav type alone, while the address and credit-check response
     * are also passed through Uri.encode, so a slash inside them can't split the path into extra
     * segments.
     */
    override fun invoke(navArgs: CustomerDetails): Direction = Direction(
        "$baseRoute/${StringNavType.serializeValue("customerName", navArgs.customerName)}" +
            "/${Uri.encode(AddressNavType.serializeValue(navArgs.customerAddress))}" +
            "/${Uri.encode(CreditCheckResponseNavType.serializeValue(navArgs.creditCheckResponse))}",
    )

    /**
     * Any missing argument throws at once, so a CustomerDetails is only built with all three
     * values present.
     */
    override fun argsFrom(bundle: Bundle?): CustomerDetails = CustomerDetails(
        customerName = StringNavType.safeGet(bundle, "customerName")
            ?: throw RuntimeException("'customerName' argument is mandatory, but was not present!"),
        customerAddress = AddressNavType.safeGet(bundle, "customerAddress")
            ?: throw RuntimeException("'customerAddress' argument is mandatory, but was not present!"),
        creditCheckResponse = CreditCheckResponseNavType.safeGet(bundle, "creditCheckResponse")
            ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!"),
    )

    /**
     * Same checks as the Bundle overload, reading from saved state instead.
     */
    override fun argsFrom(savedStateHandle: androidx.lifecycle.SavedStateHandle): CustomerDetails = CustomerDetails(
        customerName = StringNavType.get(savedStateHandle, "customerName")
            ?: throw RuntimeException("'customerName' argument is mandatory, but was not present!"),
        customerAddress = AddressNavType.get(savedStateHandle, "customerAddress")
            ?: throw RuntimeException("'customerAddress' argument is mandatory, but was not present!"),
        creditCheckResponse = CreditCheckResponseNavType.get(savedStateHandle, "creditCheckResponse")
            ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!"),
    )

    @Composable
    override fun DestinationScope<CustomerDetails>.Content() {
        // The exit sheet's Boolean answer comes back to the screen through this recipient.
        CreditStepTwoScreen(
            navigator = destinationsNavigator,
            exitBottomSheetResultRecipient = resultRecipient<ExitConfirmationSheetDestination, Boolean>(),
        )
    }
}

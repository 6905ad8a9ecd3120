/*
 * Defines the step-three destination, whose route carries four path arguments that are decoded
 * into a CustomerCreditDetails. The route template, the arguments list and both argsFrom overloads
 * must use the same four names. argsFrom reads the values from either a Bundle or a
 * SavedStateHandle and throws if any of them is missing. invoke always throws, with a message
 * pointing callers to CreditStepTwoNavigator, and the content shows the step-three screen.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType as BooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringNavType
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import navtypes.AddressNavType
import app.bundle.CreditCheckResponseNavType
import uk.co.ralvavio.nbrownapp.credit.feature.step3.CreditApplicationStepThreeScreen
import uk.co.ralvavio.nbrownapp.credit.feature.step3.CustomerCreditDetails

object CreditStepThreeDestination : CreditNavDestination<CustomerCreditDetails> {
    /**
     * Each {placeholder} is filled by a serialized argument in path order, and baseRoute is the
     * part before the first slash. For example, the template is
     * credit_application_step_three_screen followed by
     * /{customerName}/{customerAddress}/{creditCheckResponse}/{hasOptedForAutomaticCreditIncreases}.
     */
    override val route =
        "credit_application_step_three_screen" + "/{customerName}/{customerAddress}/{creditCheckResponse}/{hasOptedForAutomaticCreditIncreases}"
    override val baseRoute = "credit_application_step_three_screen"
    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * Each entry binds a placeholder name to a builder block that sets its nav type. The order
     * follows the route, but lookup is by name, so each name must match its placeholder exactly.
     */
    override val arguments = listOf(
        navArgument("customerName", CustomerNameArgument),
        navArgument("customerAddress", CustomerAddressArgument),
        navArgument("creditCheckResponse", CreditCheckResponseArgument),
        navArgument("hasOptedForAutomaticCreditIncreases", OptedForIncreasesArgument),
    )
    override val deepLinks = emptyList<NavDeepLink>()

    /**
     * Every argument is mandatory. A null bundle or any absent key throws a RuntimeException that
     * names the key, so partly filled details are never built. The boolean ends up in the flag
     * field.
     */
    override fun argsFrom(bundle: Bundle?): CustomerCreditDetails {
        val customerName = StringNavType.safeGet(bundle, "customerName")
            ?: throw RuntimeException("'customerName' argument is mandatory, but was not present!")
        val customerAddress = AddressNavType.safeGet(bundle, "customerAddress")
            ?: throw RuntimeException("'customerAddress' argument is mandatory, but was not present!")
        val creditCheckResponse = CreditCheckResponseNavType.safeGet(bundle, "creditCheckResponse")
            ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!")
        val hasOptedForAutomaticCreditIncreases = BooleanNavType.safeGet(bundle, "hasOptedForAutomaticCreditIncreases")
            ?: throw RuntimeException("'hasOptedForAutomaticCreditIncreases' argument is mandatory, but was not present!")
        return CustomerCreditDetails(
            customerName = customerName,
            customerAddress = customerAddress,
            creditCheckResponse = creditCheckResponse,
            flag = hasOptedForAutomaticCreditIncreases,
        )
    }

    /**
     * This does the same decoding as the Bundle overload but reads from a SavedStateHandle. The
     * four names and their error messages must stay in step with the route and the other overload.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CustomerCreditDetails = CustomerCreditDetails(
        customerName = StringNavType.get(savedStateHandle, "customerName")
            ?: throw RuntimeException("'customerName' argument is mandatory, but was not present!"),
        customerAddress = AddressNavType.get(savedStateHandle, "customerAddress")
            ?: throw RuntimeException("'customerAddress' argument is mandatory, but was not present!"),
        creditCheckResponse = CreditCheckResponseNavType.get(savedStateHandle, "creditCheckResponse")
            ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!"),
        flag = BooleanNavType.get(savedStateHandle, "hasOptedForAutomaticCreditIncreases")
            ?: throw RuntimeException("'hasOptedForAutomaticCreditIncreases' argument is mandatory, but was not present!"),
    )

    /**
     * This always throws, so this object never produces a Direction itself. Any route to this
     * screen has to be built elsewhere with all four arguments serialized.
     */
    override fun invoke(navArgs: CustomerCreditDetails): Direction = throw UnsupportedOperationException(
        "Navigate to step three with CreditStepTwoNavigator",
    )

    /**
     * The decoded CustomerCreditDetails is not passed to the screen here; it gets only the
     * navigator and a recipient.
     */
    @Composable
    override fun DestinationScope<CustomerCreditDetails>.Content() {
        // Only the exit confirmation result is observed here.
        CreditApplicationStepThreeScreen(
            navigator = destinationsNavigator,
            exitBottomSheetResultRecipient = resultRecipient<ExitConfirmationSheetDestination, Boolean>()
        )
    }
}

/*
 * Declares step one of the credit application as a destination with no arguments. It wires the
 * screen to the navigator, a view model and result recipients for four sheets. Each recipient is
 * keyed by the sheet destination and the type that sheet sends back: an Address from the manual
 * previous-address sheet, a Boolean from each of the date-of-birth and exit sheets, and an
 * IdAddress from the change-address sheet. The view model comes from the dependencies built for
 * this destination scope.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import uk.co.ralvavio.nbrownapp.credit.feature.step1.CreditApplicationStepOneScreen
import uk.co.ralvavio.nbrownapp.credit.feature.step1.CreditApplicationStepOneViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress
import uk.co.ralvavio.nbrownapp.utils.Address

object CreditStepOneDestination : CreditNavDestination<Unit>, DirectionDestinationSpec {
    override val route = "credit_application_step_one_screen"
    override val baseRoute = "credit_application_step_one_screen"
    override val style: DestinationStyle = DestinationStyle.Default

    override val arguments = emptyList<NamedNavArgument>()
    override val deepLinks = emptyList<NavDeepLink>()

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Dependencies available to this destination, used to look up the view model
        val provider = buildDependencies()
        // The type pair of each recipient must agree with the result type its sheet destination
        // sends back. The screen gets these recipients ready-made rather than registering them
        // itself.
        CreditApplicationStepOneScreen(
            navigator = destinationsNavigator,
            manualPreviousAddressResultRecipient = resultRecipient<ManualPreviousAddressSheetDestination, Address>(),
            dateOfBirthBottomSheetRecipient = resultRecipient<DateOfBirthDestination, Boolean>(),
            exitBottomSheetResultRecipient = resultRecipient<ExitConfirmationSheetDestination, Boolean>(),
            changeHomeAddressBottomSheetResultRecipient = resultRecipient<ChangeAddressSheetDestination, IdAddress>(),
            viewModel = provider.require<CreditApplicationStepOneViewModel>(),
        )
    }

}

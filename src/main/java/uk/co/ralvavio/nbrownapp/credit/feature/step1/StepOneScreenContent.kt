/*
 * Holds everything CreditApplicationStepOneScreen needs: the navigator, the view model and four
 * result recipients. The recipients serve the manual previous address, date of birth, exit
 * confirmation and change address sheets. The object renders that screen when invoked. Each
 * recipient is typed by its destination and by the result that sheet sends back (an Address, a
 * Boolean, a Boolean and an IdAddress), so the screen can receive each sheet's result.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.ResultRecipient
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ChangeAddressSheetDestination
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.DateOfBirthDestination
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ExitConfirmationSheetDestination
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ManualPreviousAddressSheetDestination
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress
import uk.co.ralvavio.nbrownapp.utils.Address
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator

class StepOneScreenContent(private val navigator: Navigator, private val manualPreviousAddressResultRecipient: ResultRecipient<ManualPreviousAddressSheetDestination, Address>, private val dateOfBirthBottomSheetRecipient: ResultRecipient<DateOfBirthDestination, Boolean>, private val exitBottomSheetResultRecipient: ResultRecipient<ExitConfirmationSheetDestination, Boolean>, private val changeHomeAddressBottomSheetResultRecipient: ResultRecipient<ChangeAddressSheetDestination, IdAddress>, private val viewModel: CreditApplicationStepOneViewModel, private val changed: Int) {
    @Composable
    operator fun invoke() {
        // Arguments go by position, in the same order as the constructor, so the recipients must
        // keep the order the screen's parameters expect.
        CreditApplicationStepOneScreen(navigator, manualPreviousAddressResultRecipient, dateOfBirthBottomSheetRecipient, exitBottomSheetResultRecipient, changeHomeAddressBottomSheetResultRecipient, viewModel)
    }
}

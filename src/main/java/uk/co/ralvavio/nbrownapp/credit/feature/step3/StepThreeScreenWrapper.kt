/*
 * Holds a navigator, the step-three view model and a recipient for the Boolean result of the exit
 * confirmation sheet. When invoked in composition, it passes them to
 * CreditApplicationStepThreeScreen, with the view model given as the screen's model.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.ResultRecipient
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ExitConfirmationSheetDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator

/**
 * Redraws the screen with the same arguments.
 */
internal class StepThreeScreenWrapper(
    private val navigator: Navigator,
    private val viewModel: CreditApplicationStepThreeViewModel,
    private val exitBottomSheetResultRecipient: ResultRecipient<ExitConfirmationSheetDestination, Boolean>,
    private val changed: Int,
    private val default: Int,
) {
    @Composable
    operator fun invoke() {
        CreditApplicationStepThreeScreen(navigator = navigator, model = viewModel, exitBottomSheetResultRecipient = exitBottomSheetResultRecipient)
    }
}

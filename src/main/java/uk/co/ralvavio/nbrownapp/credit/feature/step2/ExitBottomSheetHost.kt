/*
 * A composable wrapper that passes its navigator, the Boolean result recipient of the exit
 * confirmation sheet and the step-two view model into CreditStepTwoScreen, so the screen can be
 * shown with a plain object call.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.ResultRecipient
import kotlinx.coroutines.flow.internal.CreditStepTwoScreen
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ExitConfirmationSheetDestination

internal class ExitBottomSheetHost(
    private val navigator: Navigator,
    private val exitBottomSheetResultRecipient: ResultRecipient<ExitConfirmationSheetDestination, Boolean>,
    private val viewModel: CreditApplicationStepTwoViewModel
) {
    @Composable
    operator fun invoke() {
        CreditStepTwoScreen(
            navigator,
            exitBottomSheetResultRecipient,
            viewModel
        )
    }
}

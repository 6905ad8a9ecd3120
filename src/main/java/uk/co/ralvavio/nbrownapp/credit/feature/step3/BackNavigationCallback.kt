/*
 * Back handler that navigates up unless accepting the credit agreement is in progress.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.State
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator

internal class BackNavigationCallback(
    private val navigator: Navigator,
    private val uiState: State<CreditStepThreeUiState>,
) : () -> Unit {
    override fun invoke() {
        // Reads the state at call time, so a back press during the request is ignored.
        if (uiState.value.performingAcceptCreditAgreement.not()) {
            navigator.navigateUp()
        }
    }
}

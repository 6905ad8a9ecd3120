package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.State
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator

/**
 * Reads uiState on every click, so the latest acceptance flag decides whether back navigates.
 */
class BackClickNavigateLambda(
    private val navigator: Navigator,
    private val uiState: State<CreditStepThreeUiState>,
) : () -> Unit {
    override fun invoke() {
        // Going back is ignored while the agreement is being accepted
        if (!uiState.value.performingAcceptCreditAgreement) navigator.navigateUp()
    }
}

/*
 * Makes acceptance of the credit agreement depend on the terms checkbox. Each invoke writes
 * hasError into the view model's UI state. Only when the terms are accepted does it launch
 * AgreementAcceptedCoroutine in viewModelScope, without waiting for it to finish.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.lifecycle.viewModelScope
import java.io.Serializable
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import kotlinx.coroutines.launch
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator

internal class ToggleTermsAction(
    private val viewModel: CreditApplicationStepThreeViewModel,
    private val navigator: Navigator,
) : () -> Unit, Serializable {
    override fun invoke() {
        val action: (CreditCheckResponse) -> Unit = NavigateToResultsAction(
            navigator = navigator,
        )
        // hasError is worked out again on every call, so an earlier error clears once the terms
        // are ticked.
        val hasError = !viewModel.uiState.value.userHasAcceptedTerms
        viewModel.uiState.value = viewModel.uiState.value.copy(hasError = hasError)
        // Only accept the agreement once the terms have been accepted
        if (!hasError) {
            viewModel.viewModelScope.launch(
                block = AgreementAcceptedCoroutine(viewModel = viewModel, onAgreementAccepted = action)
            )
        }
    }
}

package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.lifecycle.viewModelScope
import java.io.Serializable
import kotlinx.coroutines.launch
import navigation.Navigator

/**
 * Runs on submit. If the terms are unaccepted it flags an error; otherwise it accepts the
 * agreement, then navigates to results.
 */
internal class ToggleTermsAction(
    private val viewModel: CreditApplicationStepThreeViewModel,
    private val navigator: Navigator,
) : () -> Unit, Serializable {
    override fun invoke() {
        lateinit var action: () -> Unit
        action = NavigateToResultsAction(
            navigator = navigator,
        )
        // hasError is recomputed on every tap, so accepting the terms and retrying clears an
        // earlier error.
        val hasError = !viewModel.uiState.value.userHasAcceptedTerms
        viewModel.uiState.value = viewModel.uiState.value.copy(hasError = hasError)
        // Only accept the agreement once the terms have been accepted
        if (!hasError) {
            viewModel.viewModelScope.launch(
                block = AgreementAcceptedCoroutine(viewModel = viewModel, action = action)
            )
        }
    }
}

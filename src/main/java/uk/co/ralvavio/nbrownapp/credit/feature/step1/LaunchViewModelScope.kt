package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LaunchViewModelScope(
    private val viewModel: CreditApplicationStepOneViewModel,
) : () -> Unit {
    override fun invoke() {
        // Reports the failed download as a network error; it runs in the view model's scope, so it
        // is cancelled when that model is cleared.
        viewModel.viewModelScope.launch(block = EmitDefaultStateCoroutine(viewModel))
    }
}

package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.b_2

internal class StepTwoContent(
    private val uiState: CreditApplicationStepTwoUiState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only creditAccountTitle is read from uiState here.
        b_2.K(
            uiState.creditAccountTitle
        )
    }
}

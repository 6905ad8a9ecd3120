package uk.co.ralvavio.nbrownapp.credit.feature.complete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.internal.b_2

// Recomposes the completion screen with the captured arguments
class CreditCompleteScreenLambda(
    private val uiState: CreditApplicationCompleteUiState,
    private val onContinueClick: () -> Unit,
    private val onGoToMyAccountClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * Each call passes the three values captured at construction, whatever the change flags say.
     */
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        b_2.h(uiState, onContinueClick, onGoToMyAccountClick)
    }
}

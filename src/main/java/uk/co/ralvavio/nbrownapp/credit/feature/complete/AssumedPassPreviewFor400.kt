/*
 * Draws the complete screen with sample assumed-pass values and a do-nothing action, so no view
 * model is needed.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.complete

import androidx.compose.runtime.Composable
import creditcheck.CreditCheckResult
import kotlinx.coroutines.flow.internal.CompleteScreen

@Composable
private fun AssumedPassPreviewFor400() {
    // The asterisk on the limit matches the one the view model adds for an assumed pass.
    CompleteScreen(
        CreditApplicationCompleteUiState(
            CreditCheckResult.ASSUMED_PASS,
            "£400*",
            "34.9% (variable)",
            "Westbrook",
            true,
        ),
        PreviewNoOpAction400,
    )
}

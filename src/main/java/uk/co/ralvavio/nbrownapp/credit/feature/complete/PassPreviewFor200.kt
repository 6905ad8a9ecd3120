/*
 * Draws the complete screen for a pass with the last flag set to false. It passes two do-nothing
 * handlers, so the screen also receives a second action.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.complete

import androidx.compose.runtime.Composable
import creditcheck.CreditCheckResult
import kotlinx.coroutines.flow.internal.CompleteScreen

@Composable
private fun PassPreviewFor200() {
    CompleteScreen(
        CreditApplicationCompleteUiState(
            CreditCheckResult.PASS,
            "£200",
            "20.0% (variable)",
            "Eastgate Living",
            false,
        ),
        PreviewNoOpAction200,
        PreviewNoOpSecondaryAction200,
    )
}

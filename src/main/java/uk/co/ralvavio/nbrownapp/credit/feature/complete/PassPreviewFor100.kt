/*
 * Draws the complete screen with sample pass values and one do-nothing action. With PASS, both the
 * asterisk and the information card are absent.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.complete

import androidx.compose.runtime.Composable
import creditcheck.CreditCheckResult
import kotlinx.coroutines.flow.internal.CompleteScreen

@Composable
private fun PassPreviewFor100() {
    CompleteScreen(
        CreditApplicationCompleteUiState(
            CreditCheckResult.PASS,
            "£100",
            "10.0% (variable)",
            "Northfield",
            true,
        ),
        PreviewNoOpAction100,
    )
}

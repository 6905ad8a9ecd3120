package uk.co.ralvavio.nbrownapp.credit.feature.complete

import androidx.compose.runtime.Composable
import credit.CreditCheckResult
import kotlinx.coroutines.flow.internal.b_2

/**
 * Preview with the final flag false. Unlike the other previews, it passes two actions.
 */
@Composable
private fun PassPreviewFor200() {
    b_2.h(
        CreditCompleteUiState(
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

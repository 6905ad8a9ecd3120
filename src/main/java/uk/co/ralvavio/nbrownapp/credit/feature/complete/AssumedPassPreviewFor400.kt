package uk.co.ralvavio.nbrownapp.credit.feature.complete

import androidx.compose.runtime.Composable
import credit.CreditCheckResult
import kotlinx.coroutines.flow.internal.b_2

/**
 * Preview of ASSUMED_PASS: the limit carries the asterisk, matching the view model's formatting.
 */
@Composable
private fun AssumedPassPreviewFor400() {
    b_2.h(
        CreditCompleteUiState(
            CreditCheckResult.ASSUMED_PASS,
            "£400*",
            "34.9% (variable)",
            "Westbrook",
            true,
        ),
        PreviewNoOpAction400,
    )
}

package uk.co.ralvavio.nbrownapp.credit.feature.complete

import androidx.compose.runtime.Composable
import credit.CreditCheckResult
import kotlinx.coroutines.flow.internal.b_2

/**
 * Preview of a PASS result: no asterisk on the limit, final flag true, one action.
 */
@Composable
private fun PassPreviewFor100() {
    b_2.h(
        CreditCompleteUiState(
            CreditCheckResult.PASS,
            "£100",
            "10.0% (variable)",
            "Northfield",
            true,
        ),
        PreviewNoOpAction100,
    )
}

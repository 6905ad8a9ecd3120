package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.b_2

@Composable
fun CreditStepTwoErrorPreview() {
    // Differs from the normal preview only in hasError being true.
    b_2.n(
        CreditApplicationStepTwoUiState(
            creditAccountTitle = "BrandName",
            creditLimitValue = "\u00A3400",
            creditLimitSelection = CreditLimitSelection.NONE,
            hasError = true,
        ),
        {},
        {},
        {},
    )
}

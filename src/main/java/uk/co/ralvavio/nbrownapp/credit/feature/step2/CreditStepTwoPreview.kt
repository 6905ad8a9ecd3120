/*
 * Preview of CreditLimitContent in its normal state: brand title, a £400 limit, no selection, no
 * error and three callbacks that do nothing.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.CreditLimitContent

@Composable
fun CreditStepTwoPreview() {
    CreditLimitContent(
        CreditApplicationStepTwoUiState(
            creditAccountTitle = "BrandName",
            creditLimitValue = "\u00A3400",
            creditLimitSelection = CreditLimitSelection.NONE,
            hasError = false,
        ),
        {},
        {},
        {},
    )
}

/*
 * Preview of CreditLimitContent in the error state: a £400 limit, no selection and hasError set,
 * with three callbacks that do nothing.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.CreditLimitContent

@Composable
fun CreditStepTwoErrorPreview() {
    CreditLimitContent(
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

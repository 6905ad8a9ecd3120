/*
 * Renders StepOneHeader with the brand name given at construction, on every composition.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable

class CreditBrandComposable(
    private val creditBrandName: String,
) {
    @Composable
    operator fun invoke() {
        StepOneHeader(creditBrandName)
    }
}

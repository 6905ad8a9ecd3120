/*
 * Composable header that calls TextActionButton with the credit brand name and onBackClicked as
 * its two arguments.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable

class CreditBrandHeaderContent(
    private val creditBrandName: String,
    private val onBackClicked: () -> Unit
) {
    @Composable
    operator fun invoke() {
        TextActionButton(creditBrandName, onBackClicked)
    }
}

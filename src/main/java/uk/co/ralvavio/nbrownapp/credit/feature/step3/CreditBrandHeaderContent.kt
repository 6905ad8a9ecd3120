/*
 * Shows the documents top bar with the brand name and passes the back-click callback straight
 * through.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composable

@Composable
fun CreditBrandHeaderContent(
    creditBrandName: String,
    onBackClick: () -> Unit,
) {
    DocumentsTopBar(
        creditBrandName = creditBrandName,
        onBackClick = onBackClick
    )
}

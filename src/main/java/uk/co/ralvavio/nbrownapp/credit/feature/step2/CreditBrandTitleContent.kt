/*
 * Shows the localized application title with the brand name inserted.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

@Composable
fun CreditBrandTitleContent(creditBrandName: String) {
    // The brand name fills the format argument of credit_application_title.
    val title = stringResource(CreditStrings.credit_application_title, creditBrandName)
    Text(text = title)
}

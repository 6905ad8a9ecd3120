/*
 * Shows the application title by formatting the credit_application_title string resource with
 * creditBrandName as its argument.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

@Composable
private fun CreditTitleContent(creditBrandName: String) {
    Text(text = stringResource(CreditStrings.credit_application_title, creditBrandName))
}

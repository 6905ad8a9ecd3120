/*
 * Shows the credit application title as text, filling the given brand name into the localized
 * format string taken from the credit string resources.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

@Composable
fun CreditApplicationTitleContent(creditBrandName: String) {
    Text(
        text = stringResource(
            id = CreditStrings.credit_application_title,
            creditBrandName
        )
    )
}

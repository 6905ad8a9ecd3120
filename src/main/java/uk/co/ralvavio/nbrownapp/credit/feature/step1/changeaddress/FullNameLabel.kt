/*
 * Shows the CreditStrings.full_name string as Text with default styling and no modifier.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

@Composable
internal fun FullNameLabel() {
    Text(
        text = stringResource(id = CreditStrings.full_name),
    )
}

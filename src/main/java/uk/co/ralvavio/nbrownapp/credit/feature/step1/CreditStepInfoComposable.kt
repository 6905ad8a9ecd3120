/*
 * Shows the localised step-one info description as plain Text with default styling, resolved from
 * CreditStrings.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

object CreditStepInfoComposable {
    @Composable
    operator fun invoke() {
        Text(stringResource(CreditStrings.credit_step_1_info_desc))
    }
}

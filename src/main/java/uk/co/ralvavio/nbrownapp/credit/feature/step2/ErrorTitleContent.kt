/*
 * Shows the step two error title, read from string resources, as plain unstyled text.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

object ErrorTitleContent {
    @Composable
    operator fun invoke() {
        val title = stringResource(CreditStrings.credit_step_2_error_title)
        Text(text = title)
    }
}

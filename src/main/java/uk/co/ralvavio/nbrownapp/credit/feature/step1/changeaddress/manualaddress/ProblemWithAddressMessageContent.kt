/*
 * A composable that shows the localized problem-with-address message, usable wherever a
 * no-argument composable function value is expected.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress

import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

object ProblemWithAddressMessageContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = stringResource(
                CreditStrings.problem_with_address_message
            )
        )
    }
}

/*
 * Shows the address-entry hint text in the theme's color6.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

object AddressHintComposable {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(CreditStrings.start_typing_your_address),
            color = Color(AppColors.color6.toULong()),
        )
    }
}

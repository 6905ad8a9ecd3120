/*
 * Shows the address field's placeholder from CreditStrings.start_typing_your_address, tinted with
 * AppColors.color6 converted to ULong, the same way as EnterFullNamePlaceholder.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

@Composable
internal fun StartTypingPlaceholder() {
    Text(
        text = stringResource(id = CreditStrings.start_typing_your_address),
        color = Color(AppColors.color6.toULong())
    )
}

/*
 * Shows the full-name field's placeholder from CreditStrings.enter_full_name, tinted with
 * AppColors.color6, which is converted to ULong before it is passed to Compose's Color.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

@Composable
internal fun EnterFullNamePlaceholder() {
    Text(
        text = stringResource(id = CreditStrings.enter_full_name),
        color = Color(AppColors.color6.toULong())
    )
}

/*
 * Draws the step two error description from string resources in bold, coloured text.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

object ErrorDescriptionContent {
    @Composable
    operator fun invoke() {
        val body = stringResource(CreditStrings.credit_step_2_error_desc)
        // AppColors.color1 is converted to ULong and used as Compose's packed colour value, not as
        // an ARGB int.
        Text(text = body, color = Color(AppColors.color1.toULong()), fontWeight = FontWeight.Bold)
    }
}

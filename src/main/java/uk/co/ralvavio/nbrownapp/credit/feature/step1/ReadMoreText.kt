/*
 * Draws the read more label as a single composable object. It takes its text from string resources
 * and its colour and font size from the app theme.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

internal object ReadMoreText : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = stringResource(CreditStrings.read_more),
            color = Color(AppColors.color9.toULong()),
            fontSize = TextSizes.fontSize16,
            fontWeight = FontWeight.Medium,
            lineHeight = 24.sp,
        )
    }
}

package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import units.ViewUtils
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

/**
 * Label only. The caller supplies the button and its click handling.
 */
@Composable
internal fun DownloadPdfButtonContent() {
    // Bold text with a fixed 24 sp line height, converted by ViewUtils.toSp.
    Text(
        text = stringResource(CreditStrings.download_pdf),
        color = AppColors.color9,
        fontSize = TextSizes.fontSize16,
        fontWeight = FontWeight.Bold,
        lineHeight = ViewUtils.toSp(24)
    )
}

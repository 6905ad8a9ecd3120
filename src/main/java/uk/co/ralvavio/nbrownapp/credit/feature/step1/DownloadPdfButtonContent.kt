/*
 * Renders the label of the download-PDF button, using theme colour and text size.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

/**
 * Color(ULong) reads the AppColors value as Compose's packed colour value rather than an ARGB Int,
 * so color9 must be stored in that packed form.
 */
@Composable
internal fun DownloadPdfButtonContent() {
    // Bold text with a fixed 24 sp line height.
    Text(
        text = stringResource(CreditStrings.download_pdf),
        color = Color(AppColors.color9.toULong()),
        fontSize = TextSizes.fontSize16,
        fontWeight = FontWeight.Bold,
        lineHeight = 24.sp
    )
}

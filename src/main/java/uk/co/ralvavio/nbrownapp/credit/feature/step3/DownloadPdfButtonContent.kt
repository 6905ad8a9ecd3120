/*
 * Lays out the download-PDF button content: a bold 16sp label from string resources, followed by a
 * document icon, 8dp apart and centred vertically. The label and the retry link in the error
 * content share the color built from AppColors.color9.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.ralvavio.nbrownapp.credit.feature.CreditDrawables
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

@Composable
fun DownloadPdfButtonContent() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = CreditStrings.download_pdf),
            color = Color(AppColors.color9.toULong()),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // The null description makes accessibility services skip the icon, leaving the text label
        // to name the action.
        Image(
            painter = painterResource(id = CreditDrawables.document_icon_blue),
            contentDescription = null
        )
    }
}

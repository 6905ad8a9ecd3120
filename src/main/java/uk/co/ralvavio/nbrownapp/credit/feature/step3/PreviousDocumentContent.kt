/*
 * Draws a full-width row holding an arrow image and bold 16sp text from resources, 8dp apart and
 * centered vertically.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.ralvavio.nbrownapp.credit.feature.R
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

object PreviousDocumentContent {
    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(16.dp, 12.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.previous_document_arrow),
                contentDescription = null
            )
            Text(
                text = stringResource(id = R.string.previous_document),
                color = Color(AppColors.color9.toULong()),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

}

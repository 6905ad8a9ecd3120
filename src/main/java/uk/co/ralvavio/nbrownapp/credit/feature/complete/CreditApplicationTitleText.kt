/*
 * Shows the screen title by putting the brand name into the credit application title resource, at
 * a fixed 16sp size for the top bar.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.complete

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import uk.co.ralvavio.nbrownapp.credit.feature.R

@Composable
internal fun CreditApplicationTitleText(uiState: CreditApplicationCompleteUiState) {
    Text(
        text = stringResource(
            id = R.string.credit_application_title,
            uiState.creditBrandName,
        ),
        fontSize = 16.sp,
    )
}

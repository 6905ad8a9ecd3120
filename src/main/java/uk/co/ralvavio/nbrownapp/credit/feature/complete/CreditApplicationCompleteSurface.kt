/*
 * Draws the top app bar for the completed application, with the brand title text as its title and
 * the theme's surface colour as its background.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.complete

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable

@Composable
fun CreditApplicationCompleteSurface(uiState: CreditApplicationCompleteUiState) {
    TopAppBar(
        title = {
            CreditApplicationTitleText(uiState)
        },
        backgroundColor = MaterialTheme.colors.surface,
    )
}

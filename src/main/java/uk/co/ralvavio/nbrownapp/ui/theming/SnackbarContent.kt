/*
 * Draws one material Snackbar for the given data, passing AppColors.color1, converted to ULong,
 * straight into Color as its raw value for the background.
 */
package uk.co.ralvavio.nbrownapp.ui.theming

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object SnackbarContent {
    @Composable
    operator fun invoke(snackbarData: SnackbarData) {
        Snackbar(snackbarData, backgroundColor = Color(AppColors.color1.toULong()))
    }
}

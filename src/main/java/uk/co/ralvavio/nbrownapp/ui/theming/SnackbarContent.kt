package uk.co.ralvavio.nbrownapp.ui.theming

import androidx.compose.material.SnackbarData
import androidx.compose.material.kb_2
import androidx.compose.runtime.Composer

/**
 * Used as the content of every snackbar in SnackbarHostContent, so all of them share this
 * background colour.
 */
internal object SnackbarContent : (SnackbarData, Composer, Int) -> Unit {
    override fun invoke(
        snackbarData: SnackbarData,
        composer: Composer,
        flags: Int
    ) {
        // Only the background colour is set; every other snackbar parameter keeps its default
        kb_2.b(
            snackbarData,
            null,
            false,
            null,
            AppColors.color1,
            0L,
            0L,
            0.0F,
            composer,
            24584,
            238
        )
    }
}

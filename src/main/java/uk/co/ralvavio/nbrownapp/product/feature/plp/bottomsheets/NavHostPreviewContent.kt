/*
 * Exposes the filter navigation host as a parameterless composable object.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.runtime.Composable

object NavHostPreviewContent {
    @Composable
    operator fun invoke() {
        FilterNavHost()
    }
}

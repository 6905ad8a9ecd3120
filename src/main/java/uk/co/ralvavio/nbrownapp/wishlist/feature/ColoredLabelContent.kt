/*
 * Shows a top app bar titled with SavedItemsLabel, using the current theme's surface colour as
 * background.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable

@Composable
fun ColoredLabel() {
    TopAppBar(
        title = { SavedItemsLabel() },
        backgroundColor = MaterialTheme.colors.surface
    )
}

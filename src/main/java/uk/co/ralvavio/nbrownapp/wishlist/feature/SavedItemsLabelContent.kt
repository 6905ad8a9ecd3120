/*
 * Renders the saved_items string resource as text; ColoredLabel uses it as its app bar title.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uk.co.ralvavio.nbrownapp.R

@Composable
internal fun SavedItemsLabel() {
    Text(text = stringResource(id = R.string.saved_items))
}

/*
 * Shows three lines of text for an empty wishlist, each read from WishlistStringIds. It has no
 * container of its own, so the caller's layout decides how the lines stack.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

@Composable
fun EmptyWishlistContent() {
    Text(text = stringResource(WishlistStringIds.no_saved_items))
    // The theme colour value is converted to ULong to build the Compose Color.
    Text(text = stringResource(WishlistStringIds.to_save_an_item), color = Color(AppColors.color5.toULong()))
    Text(text = stringResource(WishlistStringIds.save_item_instructions), fontSize = TextSizes.fontSize16, fontWeight = FontWeight.Medium)
}

/*
 * Lays out a product tile when invoked: an image with a wishlist toggle at its top-end corner,
 * then a padded column with the price row, the name and optional extra content. The wishlist click
 * reads product.isSaved to choose between the remove and add callbacks, and passes the product's
 * sku7 to either one. The tile changes no state itself, so a new saved state shows only once a new
 * Product is passed in.
 */
package uk.co.ralvavio.nbrownapp.ui.components.producttile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import composables.WishlistButton
import uk.co.ralvavio.nbrownapp.ui.components.images.UrlImage
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes
import uk.co.ralvavio.nbrownapp.utils.Sku7

class ProductTileContent(
    private val urlImageModifier: Modifier,
    val product: Product,
    val onRemoveFromWishlist: (Sku7) -> Unit,
    val onAddToWishlist: (Sku7) -> Unit,
    val additionalContent: @Composable (() -> Unit)?
) {
    @Composable
    operator fun invoke() {
        Column(
            Modifier
        ) {
            Box(
                Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // A fixed 222dp height is appended to the caller's modifier, and the content
                // description embeds the product name.
                UrlImage(
                    product.imageUrl,
                    "Image of ${product.name}",
                    urlImageModifier.height(222.dp)
                )
                // Inside the Box, align places the button at the top-end corner while the image
                // keeps the default TopStart position.
                WishlistButton(
                    isSaved = product.isSaved,
                    onClick = {
                        if (product.isSaved) {
                            onRemoveFromWishlist(product.sku7)
                        } else {
                            onAddToWishlist(product.sku7)
                        }
                    },
                    modifier = Modifier.align(Alignment.TopEnd)
                )
            }

            Column(Modifier
                .fillMaxWidth()
                .padding(12.dp, 8.dp, 12.dp, 0.dp)
            ) {
                PriceRow(
                    product.price,
                    product.wasPrice,
                    product.savingPrice
                )

                Spacer(modifier = Modifier.height(4.dp))

                // Names longer than two lines are cut off with an ellipsis. At the 24sp line
                // height, the name block is therefore at most 48sp tall.
                Text(
                    text = product.name,
                    fontSize = TextSizes.fontSize14,
                    lineHeight = 24.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )

                // The 8dp spacer appears only together with additionalContent, so a tile without
                // it ends right after the name.
                additionalContent?.let {
                    Spacer(modifier = Modifier.height(8.dp))
                    it()
                }
            }
        }
    }
}

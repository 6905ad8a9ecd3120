package uk.co.ralvavio.nbrownapp.ui.components.producttile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.product.feature.plp.components.ProductRatingContent
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes
import uk.co.ralvavio.nbrownapp.utils.Sku7

// The product tile and its price row, written from their callers (the product list's grid items,
// ProductTileContent, PriceRowUpdater).

/** A product in a list: image with the wishlist heart, price, name and ratings; a tap opens it at [position]. */
@Composable
fun ProductTile(
    product: Product,
    position: Int,
    onProductClick: (Product, Int) -> Unit,
    onAddToWishlist: (Sku7) -> Unit,
    onRemoveFromWishlist: (Sku7) -> Unit,
) {
    androidx.compose.foundation.layout.Box(Modifier.clickable { ProductClickAction(onProductClick, product, position).invoke() }) {
        ProductTileContent(Modifier.fillMaxWidth(), product, onRemoveFromWishlist, onAddToWishlist, { ProductRatingContent(product) })()
    }
}

/** The price, then the was-price struck through and the saving in red when the product is reduced. */
@Composable
fun PriceRow(price: String, wasPrice: String?, savingPrice: String?) {
    Row {
        Text(price, fontSize = TextSizes.fontSize16, fontWeight = FontWeight.Bold,
            color = Color((if (wasPrice.isNullOrEmpty()) AppColors.color1 else AppColors.color10).toULong()))
        if (!wasPrice.isNullOrEmpty()) {
            Spacer(Modifier.width(6.dp))
            Text(wasPrice, fontSize = TextSizes.fontSize14, textDecoration = TextDecoration.LineThrough)
        }
        if (!savingPrice.isNullOrEmpty()) {
            Spacer(Modifier.width(6.dp))
            Text(savingPrice, fontSize = TextSizes.fontSize14, color = Color(AppColors.color10.toULong()))
        }
    }
}

package uk.co.ralvavio.nbrownapp.product.feature.plp.components

import androidx.compose.foundation.text.d3_2
import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product

@Composable
public fun ProductRatingContent(product: Product) {
    // A product with no average rating is shown as 0.
    val rating = product.averageRating ?: 0f
    d3_2.v0(rating, product.hasMultipleColours)
}

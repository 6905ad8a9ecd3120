/*
 * Shows a product's star rating, plus the more-colours note when the product has several colours.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.components

import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product

@Composable
public fun ProductRatingContent(product: Product) {
    // A missing average rating is shown as 0f rather than hiding the stars.
    val rating = product.averageRating ?: 0f
    RatingsContent(rating, product.hasMultipleColours)
}

/*
 * Stores price, wasPrice and the isOos flag, then renders them through PriceText when invoked from
 * a composable.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature.components

import androidx.compose.runtime.Composable

class PriceTextLambda(
    private val price: String,
    private val wasPrice: String,
    private val isOos: Boolean
) {
    @Composable
    operator fun invoke() {
        PriceText(
            price = price,
            wasPrice = wasPrice,
            isOos = isOos
        )
    }
}

/*
 * Keeps a price, an optional was-price and an optional saving price, and on invoke passes all
 * three unchanged to PriceRow.
 */
package uk.co.ralvavio.nbrownapp.ui.components.producttile

import androidx.compose.runtime.Composable

class PriceRowUpdater(
    private val price: String,
    private val wasPrice: String?,
    private val savingPrice: String?
) {
    @Composable
    operator fun invoke() {
        PriceRow(
            this.price,
            this.wasPrice,
            this.savingPrice
        )
    }
}

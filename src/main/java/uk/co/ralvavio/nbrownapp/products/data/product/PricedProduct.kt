/*
 * Product with a price and currency, open so SalePricedProduct can extend it; no argument is kept
 * as a property.
 */
package uk.co.ralvavio.nbrownapp.products.data.product

import java.math.BigDecimal
import java.util.Currency
import uk.co.ralvavio.nbrownapp.utils.Sku7

open class PricedProduct(
    sku7: Sku7,
    name: String,
    price: BigDecimal,
    currency: Currency
) : BaseProduct(sku7, name) {
    companion object
}

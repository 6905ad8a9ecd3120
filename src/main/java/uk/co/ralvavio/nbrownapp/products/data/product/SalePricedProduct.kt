/*
 * Priced product that also takes a was-price; VariantProductsProvider builds it only for an
 * on-sale variant whose wasPrice is non-null.
 */
package uk.co.ralvavio.nbrownapp.products.data.product

import java.math.BigDecimal
import java.util.Currency
import uk.co.ralvavio.nbrownapp.utils.Sku7

class SalePricedProduct(
    sku7: Sku7,
    name: String,
    price: BigDecimal,
    currency: Currency,
	wasPrice: BigDecimal
) :
	PricedProduct(sku7, name, price, currency) {
    companion object
}

/*
 * Concrete summary type that overrides all three BaseProductSummary properties and forwards the
 * same values to the base constructor.
 */
package uk.co.ralvavio.nbrownapp.products.data.product

import app.di.ImageUrl
import uk.co.ralvavio.nbrownapp.utils.Sku7

class ProductSummary(
    override val sku7: Sku7,
    override val name: String,
    override val thumbnailUrl: ImageUrl,
) : BaseProductSummary(
    sku7 = sku7,
    name = name,
    thumbnailUrl = thumbnailUrl
) {
    companion object ProductSummaryCompanion
}

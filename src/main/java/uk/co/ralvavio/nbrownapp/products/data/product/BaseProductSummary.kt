/*
 * Declares the sealed base type for product summaries: a SKU, name and thumbnail.
 */
package uk.co.ralvavio.nbrownapp.products.data.product

import app.di.ImageUrl
import uk.co.ralvavio.nbrownapp.utils.Sku7

sealed class BaseProductSummary(
    open val sku7: Sku7,
    open val name: String,
    open val thumbnailUrl: ImageUrl,
)

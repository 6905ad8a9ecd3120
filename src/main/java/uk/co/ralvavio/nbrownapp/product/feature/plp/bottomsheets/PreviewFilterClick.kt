package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse.Filter

/**
 * Discards clicks so the single-group sheet renders without a view model.
 */
object PreviewFilterClick : (Filter) -> Unit {
    override fun invoke(filter: Filter) = Unit
}

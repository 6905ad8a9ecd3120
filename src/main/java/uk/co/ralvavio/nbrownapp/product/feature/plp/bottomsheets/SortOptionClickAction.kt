/*
 * Binds a sort option to a click callback, giving a no-argument action that passes that option
 * when invoked.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

class SortOptionClickAction(
    private val onClick: (SearchProductsResponse.SortOption) -> Unit,
    private val item: SearchProductsResponse.SortOption
) : Function0<Unit> {
    override fun invoke() {
        onClick(item)
    }
}

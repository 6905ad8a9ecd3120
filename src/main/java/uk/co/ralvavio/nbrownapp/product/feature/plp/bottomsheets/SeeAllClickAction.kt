/*
 * Binds a filter group to a See all callback, giving a no-argument action that passes that group
 * when invoked.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

class SeeAllClickAction(
    private val onSeeAllClick: (SearchProductsResponse.FilterGroup) -> Unit,
    private val group: SearchProductsResponse.FilterGroup
) : Function0<Unit> {
    override fun invoke() {
        onSeeAllClick(group)
    }
}

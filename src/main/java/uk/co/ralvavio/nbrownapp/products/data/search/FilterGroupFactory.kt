/*
 * Builds a filter group named "Group" with internal type "list" that holds exactly 20 placeholder
 * filters from FilterFactory, each with its own random count.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

object FilterGroupFactory {
    fun create(): SearchProductsResponse.FilterGroup {
        val filters = List(20) {
            FilterFactory.createRandomFilter(SearchProductsResponse.Filter)
        }

        return SearchProductsResponse.FilterGroup(
            name = "Group",
            internalType = "list",
            filters = filters
        )
    }
}

/*
 * Builds a placeholder filter named "Filter" with an empty URL, not selected, and a product count
 * drawn uniformly from 1 to 999 inclusive.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

object FilterFactory {
    fun createRandomFilter(filterCompanion: SearchProductsResponse.Filter.Companion): SearchProductsResponse.Filter {
        val numProducts = (1..999).random()

        return SearchProductsResponse.Filter(
            name = "Filter",
            numProducts = numProducts,
            url = "",
            isSelected = false)
    }
}

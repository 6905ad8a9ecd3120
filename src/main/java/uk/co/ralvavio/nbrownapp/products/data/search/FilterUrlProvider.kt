/*
 * A callable that wraps the given filter's url string in a Url each time it is invoked.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

class FilterUrlProvider(private val filter: SearchProductsResponse.Filter) : () -> Url {
    override fun invoke(): Url {
        return Url(filter.url)
    }
}

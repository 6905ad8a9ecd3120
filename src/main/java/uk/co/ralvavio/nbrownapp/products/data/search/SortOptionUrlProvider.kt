package uk.co.ralvavio.nbrownapp.products.data.search

// An already selected option has no URL to switch to.
class SortOptionUrlProvider(private val option: SearchProductsResponse.SortOption) : () -> Url? {
    override fun invoke(): Url? {
        // The selected option gives null. Every other option gives a Url.
        return if (option.isSelected) {
            null
        } else {
            Url(option.url)
        }
    }
}

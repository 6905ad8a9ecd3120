package uk.co.ralvavio.nbrownapp.products.data.search

// Fills the next page number into the "{n}" placeholder; null on the last page.
class NextPageUrlProvider(private val response: SearchProductsResponse) : () -> Url? {
    override fun invoke(): Url? {
        return if (response.currentPage < response.numPages) {
            val new = response.currentPage + 1

            // Every "{n}" is replaced. For example, currentPage 2 of numPages 5 puts "3" in the
            // URL.
            Url(response.pageUrl.replace("{n}", new.toString()))
        } else {
            null
        }
    }
}

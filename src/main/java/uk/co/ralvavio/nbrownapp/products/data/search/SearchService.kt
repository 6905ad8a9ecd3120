package uk.co.ralvavio.nbrownapp.products.data.search

import app.annotations.f_2
import app.annotations.t_2

interface SearchService {

    /**
     * Every parameter is a non-null String or Int, so callers must supply all six.
     */
    @f_2("search-service/")
    suspend fun search(
        @t_2("currentRelativeUrl") currentRelativeUrl: String,
        @t_2("bloomreachPixelId") bloomreachPixelId: String,
        @t_2("currentFullUrl") currentFullUrl: String,
        @t_2("prefix") prefix: String,
        @t_2("baseSite") baseSite: String,
        @t_2("selectedProductsPerPage") selectedProductsPerPage: Int
    ): SearchProductsResponse
}

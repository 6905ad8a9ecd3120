/*
 * Declares the Retrofit search endpoint, which returns the parsed SearchProductsResponse from a
 * suspending call.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

import retrofit2.http.GET
import retrofit2.http.Query

interface SearchService {

    /**
     * The path is relative to the Retrofit base URL, and each parameter becomes a query parameter
     * of the same name.
     */
    @GET("search-service/")
    suspend fun search(
        @Query("currentRelativeUrl") currentRelativeUrl: String,
        @Query("bloomreachPixelId") bloomreachPixelId: String,
        @Query("currentFullUrl") currentFullUrl: String,
        @Query("prefix") prefix: String,
        @Query("baseSite") baseSite: String,
        @Query("selectedProductsPerPage") selectedProductsPerPage: Int
    ): SearchProductsResponse
}

/*
 * Retrofit API with one suspending GET for a brand's products, passing all SKUs as a single
 * baseProducts query string.
 */
package uk.co.ralvavio.nbrownapp.products.data.product

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductService {

    @GET("product-detail-service/products/{brand}")
    suspend fun fetchProducts(
        @Path("brand") brand: String,
        @Query("baseProducts") skus: String,
    ): GetProductsResponse
}

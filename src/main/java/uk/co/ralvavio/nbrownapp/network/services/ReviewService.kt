/*
 * Declares the Retrofit call that fetches product reviews from data/reviews.json, with paging and
 * filtering passed as query parameters.
 */
package uk.co.ralvavio.nbrownapp.network.services

import com.bazaarvoice.bvandroidsdk.ReviewResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ReviewService {
    /**
     * The method returns a Call instead of suspending, so the caller chooses enqueue or execute.
     * limit and Offset page through the results.
     */
    @GET("data/reviews.json")
    fun getReviews(@Query("apiversion") apiversion: String,
                   @Query("passkey") passkey: String,
                   @Query("Filter") filter: String,
                   @Query("Include") include: String,
                   @Query("Stats") stats: String,
                   @Query("limit") limit: Int,
                   @Query("Offset") offset: Int,
                   @Query("attributes") attributes: String): Call<ReviewResponse>
}

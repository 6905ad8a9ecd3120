/*
 * Retrofit GET to a full URL that decodes the body into the predictive response type.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.safetynet

import retrofit2.http.Url
import retrofit2.http.GET
import predictive.BloomreachPredictiveResponse
import retrofit2.Call

interface UrlFetchApi {
    @GET
    fun fetchUrl(@Url url: String?): Call<BloomreachPredictiveResponse>
}

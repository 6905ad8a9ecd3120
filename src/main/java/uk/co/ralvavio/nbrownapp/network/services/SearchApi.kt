/*
 * Declares the Retrofit endpoint that fetches the navigation category list for a brand code,
 * sending caller-supplied request headers.
 */
package uk.co.ralvavio.nbrownapp.network.services

import app.content.model.ShopCategoriesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface SearchApi {

    @GET("navigation/{brandCode}")
    fun getNavigation(@Path("brandCode") brandCode: String, @HeaderMap headers: Map<String, String>): Call<List<ShopCategoriesResponse>>

}

/*
 * Declares two parcel shop lookups on the same parcelshops endpoint that differ only in how the
 * location is given.
 */
package app.network.api

import retrofit2.http.Query
import retrofit2.http.GET
import retrofit2.http.Header
import okhttp3.ResponseBody
import retrofit2.Call

interface PrilaRexApi {
    /**
     * Coordinates are passed as strings, so the caller controls their formatting; the API key
     * travels as the apikey header.
     */
    @GET(value = "parcelshops")
    fun getParcelShopsByLocation(
        @Query(value = "services") services: String,
        @Query(value = "locationTypes") locationTypes: String,
        @Query(value = "maxResult") maxResult: Int,
        @Query(value = "longitude") longitude: String,
        @Query(value = "latitude") latitude: String,
        @Header(value = "apikey") apiKey: String

    ): Call<ResponseBody>
    /**
     * Searches by countryCode and postcode instead of coordinates, with the same services,
     * locationTypes, maxResult and apikey values.
     */
    @GET(value = "parcelshops")
    fun getParcelShopsByPostcode(
        @Query(value = "services") services: String,
        @Query(value = "locationTypes") locationTypes: String,
        @Query(value = "maxResult") maxResult: Int,
        @Query(value = "countryCode") countryCode: String,
        @Query(value = "postcode") postcode: String,
        @Header(value = "apikey") apiKey: String
    ): Call<ResponseBody>



}

/*
 * Declares Retrofit suspend calls to an address capture service: the two Find calls return a
 * wrapped search result, and Retrieve returns a wrapped address for one id.
 */
package uk.co.ralvavio.nbrownapp.core.addresslookup

import retrofit2.http.GET
import retrofit2.http.Query

interface AddressLookupApi {
    @GET("/Capture/Interactive/Find/v1.10/json3.ws")
    suspend fun findAddresses(
        @Query("Container") id: String,
        @Query("Countries") country: String,
        @Query("Limit") limit: Int,
    ): DrabevioWrapper<GenericSearchResult>

    @GET("/Capture/Interactive/Retrieve/v1.00/json3.ws")
    suspend fun retrieveAddress(
        @Query("Id") id: String,
    ): DrabevioWrapper<Address>

    /**
     * Uses the same Find endpoint as findAddresses, but searches by free text rather than by
     * container.
     */
    @GET("/Capture/Interactive/Find/v1.10/json3.ws")
    suspend fun findAddressesByText(
        @Query("Text") text: String,
        @Query("Countries") country: String,
        @Query("Limit") limit: Int,
    ): DrabevioWrapper<GenericSearchResult>

}

/*
 * Declares two Retrofit GET calls. Each argument becomes a named query parameter, and the caller
 * runs the returned Call and parses the body itself.
 */
package addressapi

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The address finder's Find and Retrieve calls, answered as raw bodies. */
interface AddressLookupApi {
    /**
     * Searches by Text, narrowed by Container and Countries, and returns at most Limit results.
     */
    @GET("Capture/Interactive/Find/v1.10/json3.ws")
    fun find(
        @Query("Text") text: String,
        @Query("Container") container: String,
        @Query("Key") key: String,
        @Query("IsMiddleware") isMiddleware: Boolean,
        @Query("Origin") origin: String,
        @Query("Countries") countries: String,
        @Query("Limit") limit: Int,
        @Query("Language") language: String
    ): Call<ResponseBody>

    /**
     * Fetches one address by Id; only Id and Key are sent.
     */
    @GET("Capture/Interactive/Retrieve/v1.00/json3.ws")
    fun retrieve(@Query("Id") id: String, @Query("Key") key: String): Call<ResponseBody>
}

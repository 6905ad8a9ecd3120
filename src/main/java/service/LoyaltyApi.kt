/*
 * Declares the loyalty calls as Retrofit methods, each returning a Call<ResponseBody>; no request
 * is sent until the caller executes or enqueues it. No interceptor adds the headers. The caller
 * passes the content type, date, host and Authorization on every call, and the Authorization value
 * is built for that exact method, path, query and body. contestDetails is the only call with a
 * query string (fields), and submitEvent and optOutEvent post to the same events path, differing
 * only in the type of body.
 */
package service

import app.loyalty.LoyaltyOptInRequest
import app.loyalty.LoyaltyOptOutRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The loyalty platform's REST API. Every call carries the headers its signature covers (content
 * type, date, host) and the signed Authorization header; bodies come back raw for the
 * repository's callbacks to parse.
 */
interface LoyaltyApi {
    /** The customer's reward activities, with the extra fields named in [fields]. */
    @GET("customers/{customerId}/activities/rewards")
    fun contestDetails(
        @Header("Content-Type") contentType: String,
        @Header("Date") date: String,
        @Header("Host") host: String,
        @Header("Authorization") authorization: String,
        @Path("customerId") customerId: String,
        @Query("fields") fields: String
    ): Call<ResponseBody>

    /** The rewards the customer has claimed. */
    @GET("customers/{customerId}/rewards")
    fun claimedRewards(
        @Header("Content-Type") contentType: String,
        @Header("Date") date: String,
        @Header("Host") host: String,
        @Header("Authorization") authorization: String,
        @Path("customerId") customerId: String
    ): Call<ResponseBody>

    /** The customer's contest activities. */
    @GET("customers/{customerId}/activities/contests")
    fun customer(
        @Header("Content-Type") contentType: String,
        @Header("Date") date: String,
        @Header("Host") host: String,
        @Header("Authorization") authorization: String,
        @Path("customerId") customerId: String
    ): Call<ResponseBody>

    /**
     * Enters the customer in the contest given by contestId. It sends no body, so the request has
     * only its method, path and headers.
     */
    @POST("customers/{customerId}/activities/contests/{contestId}/enter")
    fun enterCompetition(
        @Header("Content-Type") contentType: String,
        @Header("Date") date: String,
        @Header("Host") host: String,
        @Header("Authorization") authorization: String,
        @Path("customerId") customerId: String,
        @Path("contestId") contestId: String
    ): Call<ResponseBody>

    /**
     * Claims the reward given by rewardId for the customer. Unlike the other calls, the host,
     * Authorization and both ids here accept null at compile time. When the request is built,
     * Retrofit leaves out a header whose value is null and throws on a null path value.
     */
    @POST("customers/{customerId}/activities/rewards/{rewardId}/claim")
    fun claimReward(
        @Header("Content-Type") contentType: String,
        @Header("Date") date: String,
        @Header("Host") host: String?,
        @Header("Authorization") authorization: String?,
        @Path("customerId") customerId: String?,
        @Path("rewardId") rewardId: String?
    ): Call<ResponseBody>

    /** Posts an opt-in event. */
    @POST("events")
    fun submitEvent(
        @Header("Content-Type") contentType: String,
        @Header("Date") date: String,
        @Header("Host") host: String,
        @Header("Authorization") authorization: String,
        @Body request: LoyaltyOptInRequest
    ): Call<ResponseBody>

    /** Posts an opt-out event. */
    @POST("events")
    fun optOutEvent(
        @Header("Content-Type") contentType: String,
        @Header("Date") date: String,
        @Header("Host") host: String,
        @Header("Authorization") authorization: String,
        @Body request: LoyaltyOptOutRequest
    ): Call<ResponseBody>

    /**
     * Reads the loyalty FAQ content. It is the only call whose path carries no customer id.
     */
    @GET("faq")
    fun faq(
        @Header("Content-Type") contentType: String,
        @Header("Date") date: String,
        @Header("Host") host: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>
}

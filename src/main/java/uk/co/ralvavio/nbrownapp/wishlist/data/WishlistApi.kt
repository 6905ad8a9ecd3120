/*
 * Declares the Retrofit calls to the remote wishlist service, each a suspend function that yields
 * a decoded WishlistResponse. Fetch and add use the collection path, while merge, update and
 * remove put the wishlist id in the path.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import uk.co.ralvavio.nbrownapp.wishlist.data.requests.AddItemToWishlistRequest
import uk.co.ralvavio.nbrownapp.wishlist.data.requests.MergeWishlistsRequest
import uk.co.ralvavio.nbrownapp.wishlist.data.requests.RemoveItemFromWishlistRequest
import uk.co.ralvavio.nbrownapp.wishlist.data.requests.UpdateItemInWishlistRequest

interface WishlistApi {
    /**
     * Retrofit leaves a null wishlistId out of the query string, so in that case only siteId is
     * sent.
     */
    @Headers("AllowAnonymousUser: true")
    @GET("wishlist-service/wishlist")
    suspend fun getWishlist(@Query("wishlistId") wishlistId: String?, @Query("siteId") siteId: String): WishlistResponse

    @Headers("AllowAnonymousUser: true")
    @POST("wishlist-service/wishlist")
    suspend fun addItemToWishlist(@Body addRequest: AddItemToWishlistRequest): WishlistResponse

    /**
     * Of the five calls, only this one sends no AllowAnonymousUser header.
     */
    @PUT("wishlist-service/wishlist/{wishlistId}/merge")
    suspend fun mergeWishlists(
        @Path("wishlistId") targetWishlistId: String,
        @Body mergeWishlistsRequest: MergeWishlistsRequest,
    ): WishlistResponse

    @Headers("AllowAnonymousUser: true")
    @PUT("wishlist-service/wishlist/{wishlistId}")
    suspend fun updateItemInWishlist(
        @Path("wishlistId") wishlistId: String,
        @Body updateItemInWishlistRequest: UpdateItemInWishlistRequest,
    ): WishlistResponse

    /**
     * Uses the same method and path as updateItemInWishlist, so only the body type tells the two
     * apart on the wire.
     */
    @Headers("AllowAnonymousUser: true")
    @PUT("wishlist-service/wishlist/{wishlistId}")
    suspend fun removeItemFromWishlist(
        @Path("wishlistId") wishlistId: String,
        @Body removeFromWishlistRequest: RemoveItemFromWishlistRequest,
    ): WishlistResponse
}

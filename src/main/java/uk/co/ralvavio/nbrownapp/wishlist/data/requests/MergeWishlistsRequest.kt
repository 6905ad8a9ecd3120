/*
 * Body for mergeWishlists, pairing the account reference, sent as customerNumber, with the site
 * id.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MergeWishlistsRequest(
    @Json(name = "customerNumber") val accountRef: String,
    @Json(name = "siteId") val siteId: String,
)

/*
 * Models the wishlist service's JSON reply, with each JSON key mapped to a property, and turns
 * every entry into a WishlistItem. The entry's quantity comes from offerNumber, and its sku7 is
 * the sku5 value followed by the option code.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

@JsonClass(generateAdapter = true)
class WishlistResponse(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String,
    @Json(name = "wishlistId") val wishlistId: String,
    @Json(name = "wishlistEntries") val items: List<Item>
) {
    @JsonClass(generateAdapter = true)
    class Item(
        @Json(name = "productNo") val sku5: Sku5,
        @Json(name = "productOptionNo") val optionCode: String?,
        @Json(name = "offerNumber") val offerNumber: Int
    ) {
        fun toWishlistItem(): WishlistItem {
            // Whitespace-only codes such as "  " count as absent too. A code like "45" on sku5
            // value "AB123" gives the Sku7 "AB12345".
            val optionCode = optionCode?.takeIf { it.isNotBlank() }
            return WishlistItem(
                sku5 = sku5,
                // A Sku7 is only built when a non-blank option code is present.
                sku7 = optionCode?.let { Sku7(sku5.value + optionCode) },
                quantity = offerNumber
            )
        }
    }
}

/*
 * Describes the body of a credit-check request. It records how long the applicant has lived at the
 * current address, an optional previous address whose only required field is the postcode, and a
 * cart of items. When Cart is not given its item count and total, it fills them in from its items.
 * Item can be built either from a Sku5 plus an option code or from a Sku7.
 */
package uk.co.ralvavio.nbrownapp.credit.data.creditcheck

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import java.math.BigDecimal
import java.math.RoundingMode

@JsonClass(generateAdapter = true)
class CreditCheckRequest(
    @Json(name = "timeAtCurrentAddress") val timeAtCurrentAddress: TimeAtCurrentAddress,
    @Json(name = "previousAddress") val previousAddress: PreviousAddress?,
    @Json(name = "cart") val cart: Cart
) {
    @JsonClass(generateAdapter = true)
    class TimeAtCurrentAddress(
        @Json(name = "years") val years: Int,
        @Json(name = "months") val months: Int
    ) {
        companion object
    }

    @JsonClass(generateAdapter = true)
    class PreviousAddress(
        @Json(name = "flatNumber") val flatNumber: String?,
        @Json(name = "houseName") val houseName: String?,
        @Json(name = "houseNumberAndSuffix") val houseNumberAndSuffix: String?,
        @Json(name = "addressLine1") val addressLine1: String?,
        @Json(name = "addressLine2") val addressLine2: String?,
        @Json(name = "addressLine3") val addressLine3: String?,
        @Json(name = "town") val town: String?,
        @Json(name = "county") val county: String?,
        @Json(name = "postcode") val postcode: String,
        @Json(name = "country") val country: String?
    ) {
        companion object
    }

    @JsonClass(generateAdapter = true)
    class Cart(
        @Json(name = "cartItems") val items: List<Item>,
        @Json(name = "numberOfItems") val numberOfItems: Int = items.sumOf { it.quantity },
        @Json(name = "totalCartAmount") val totalCartAmount: BigDecimal = items.fold(BigDecimal.valueOf(0)) { acc, item -> acc + item.totalCost }.setScale(2, RoundingMode.HALF_UP)
    ) {
        @JsonClass(generateAdapter = true)
        class Item(
            @Json(name = "productId") val sku5: Sku5,
            @Json(name = "productOption") val optionCode: String,
            @Json(name = "itemQuantity") val quantity: Int,
            @Json(name = "totalProductCost") val totalCost: BigDecimal
        ) {
            /**
             * Splits a Sku7 into its sku5 part and its number, and the number is sent as
             * productOption.
             */
            constructor(sku7: Sku7, quantity: Int, totalCost: BigDecimal) : this(sku7.sku5, sku7.number, quantity, totalCost)
        }
    }
}

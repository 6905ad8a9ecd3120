/*
 * Models a JSON object with a trading title, a customer name, a nested postal address and credit
 * figures. The credit figures travel under the key credit rather than under the property name
 * creditDetails.
 */
package uk.co.ralvavio.nbrownapp.credit.data.documents

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetAgreementDocumentRequest(
    @Json(name = "tradingTitle")
    val tradingTitle: String,
    @Json(name = "customerName")
    val customerName: String,
    @Json(name = "customerAddress")
    val customerAddress: Address,
    @Json(name = "credit")
    val creditDetails: CreditDetails
) {
    /**
     * A postal address in which only addressLine1, town and postcode are required. The other seven
     * parts may be null or absent.
     */
    @JsonClass(generateAdapter = true)
    class Address(
        @Json(name = "flatId")
        val flatId: String?,
        @Json(name = "houseNo")
        val houseNo: String?,
        @Json(name = "houseName")
        val houseName: String?,
        @Json(name = "addressLine1")
        val addressLine1: String,
        @Json(name = "addressLine2")
        val addressLine2: String?,
        @Json(name = "addressLine3")
        val addressLine3: String?,
        @Json(name = "town")
        val town: String,
        @Json(name = "county")
        val county: String?,
        @Json(name = "postcode")
        val postcode: String,
        @Json(name = "country")
        val country: String?
    ) {
        companion object
    }
}

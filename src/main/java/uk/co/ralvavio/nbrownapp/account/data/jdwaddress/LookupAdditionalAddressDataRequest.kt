/*
 * Holds the address parts sent for an extra address lookup. Only postCode is required, and each
 * other part defaults to null when omitted.
 */
package uk.co.ralvavio.nbrownapp.account.data.jdwaddress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LookupAdditionalAddressDataRequest(
    @Json(name = "flatId")
    val flatNumber: String? = null,
    @Json(name = "houseNumber")
    val houseNumber: String? = null,
    @Json(name = "houseName")
    val houseName: String? = null,
    @Json(name = "postCode")
    val postCode: String
) {
    companion object
}

/*
 * Holds the extra address data returned by the lookup; every property is nullable, so any of them
 * may be absent from the response.
 */
package uk.co.ralvavio.nbrownapp.account.data.jdwaddress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LookupAdditionalAddressDataResponse(
    @Json(name = "county")
    val county: String?,
    @Json(name = "countryName")
    val countryName: String?,
    @Json(name = "countryIso")
    val countryIso: String?,
    @Json(name = "pafCountryCode")
    val pafCountryCode: String?,
    @Json(name = "isPAFMatched")
    val isPAFMatched: Boolean?
) {
    companion object
}

/*
 * JSON model of a stored address; only addressDetails is required, while a missing or null
 * addressId, addressLabel, addressFormat or recipient is read as null by its adapter.
 */
package uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails
import uk.co.ralvavio.nbrownapp.account.data.DeliveryRegion

@JsonClass(generateAdapter = true)
class GetCustomerAddressesResponse(
    @Json(name = "addressId")
    val addressId: String?,
    @Json(name = "addressLabel")
    val addressLabel: String?,
    @Json(name = "addressFormat")
    val addressFormat: DeliveryRegion?,
    @Json(name = "recipient")
    val recipient: String?,
    @Json(name = "addressDetails")
    val addressDetails: AddressDetails
)

/*
 * JSON model of an address to add: four required, non-null fields, read and written by
 * AddCustomerAddressRequestJsonAdapter under the key names given in each @Json annotation.
 */
package uk.co.ralvavio.nbrownapp.account.data.addcustomeraddress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails
import uk.co.ralvavio.nbrownapp.account.data.DeliveryRegion

@JsonClass(generateAdapter = true)
class AddCustomerAddressRequest(
    @Json(name = "addressLabel")
    val addressLabel: String,
    @Json(name = "addressFormat")
    val addressFormat: DeliveryRegion,
    @Json(name = "recipient")
    val recipient: String,
    @Json(name = "addressDetails")
    val addressDetails: AddressDetails
)

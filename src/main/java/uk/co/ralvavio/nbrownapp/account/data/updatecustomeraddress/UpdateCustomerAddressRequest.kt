/*
 * Carries the fields sent to update a saved customer address. All five are required and non-null,
 * with the format and details typed as DeliveryRegion and AddressDetails.
 */
package uk.co.ralvavio.nbrownapp.account.data.updatecustomeraddress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails
import uk.co.ralvavio.nbrownapp.account.data.DeliveryRegion

@JsonClass(generateAdapter = true)
class UpdateCustomerAddressRequest(
    @Json(name = "addressId")
    val addressId: String,
    @Json(name = "addressLabel")
    val addressLabel: String,
    @Json(name = "addressFormat")
    val addressFormat: DeliveryRegion,
    @Json(name = "recipient")
    val recipient: String,
    @Json(name = "addressDetails")
    val addressDetails: AddressDetails
)

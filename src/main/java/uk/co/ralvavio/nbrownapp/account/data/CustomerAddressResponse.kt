/*
 * Holds one customer address as parsed from JSON by Moshi, with each property bound to its
 * same-named JSON key.
 */
package uk.co.ralvavio.nbrownapp.account.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects a missing or null value for any of these non-null properties.
 */
@JsonClass(generateAdapter = true)
public class CustomerAddressResponse constructor(
    @Json(name = "addressId")
    public val addressId: String,
    @Json(name = "addressLabel")
    public val addressLabel: String,
    @Json(name = "addressFormat")
    public val addressFormat: DeliveryRegion,
    @Json(name = "recipient")
    public val recipient: String,
    @Json(name = "addressDetails")
    public val addressDetails: AddressDetails,
)

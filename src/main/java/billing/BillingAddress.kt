package billing

import vf.c_2

import java.io.Serializable

/**
 * Data class to represent a billing address.
 *
 * @property cardHoldersName Name of the cardholder.
 * @property line1 First line of the billing address.
 * @property line2 Second line of the billing address (optional).
 * @property city City of the billing address (optional).
 * @property county County of the billing address.
 * @property state State of the billing address (optional).
 * @property country Country of the billing address.
 * @property postalcode Postal code of the billing address.
 */
data class BillingAddress(
    @c_2("cardHoldersName") var cardHoldersName: String,
    @c_2("line1") val line1: String,
    @c_2("line2") val line2: String? = null,
    @c_2("city") val city: String? = null,
    @c_2("county") val county: String,
    @c_2("state") val state: String? = null,
    @c_2("country") val country: String,
    @c_2("postalcode") val postalcode: String,
) : Serializable {

    /** Default constructor for empty BillingAddress object. */
    constructor() : this("", "", "", "", "", "", "", "")
}

package billing

import com.google.gson.annotations.SerializedName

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
    @SerializedName("cardHoldersName") var cardHoldersName: String,
    @SerializedName("line1") val line1: String,
    @SerializedName("line2") val line2: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("county") val county: String,
    @SerializedName("state") val state: String? = null,
    @SerializedName("country") val country: String,
    @SerializedName("postalcode") val postalcode: String,
) : Serializable {

    /** Default constructor for empty BillingAddress object. */
    constructor() : this("", "", "", "", "", "", "", "")
}

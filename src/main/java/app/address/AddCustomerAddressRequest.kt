/*
 * Request body for adding a customer address: a label, a format, a recipient and the details, each
 * bound to its same-named JSON key by @SerializedName.
 */
package app.address

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AddCustomerAddressRequest(
        @SerializedName("addressLabel")
        val addressLabel: String,
        @SerializedName("addressFormat")
        val addressFormat: String,
        @SerializedName("recipient")
        val recipient: String,
        @SerializedName("addressDetails")
        val addressDetails: AddressDetails2
) : Serializable

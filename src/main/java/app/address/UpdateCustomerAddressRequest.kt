/*
 * Carries one customer address update as a JSON body; every field is required and private, so the
 * values leave only through serialization by their SerializedName keys.
 */
package app.address

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class UpdateCustomerAddressRequest
    (
        @SerializedName("addressId")
        private val addressId: String,
        @SerializedName("addressLabel")
        private val addressLabel: String,
        @SerializedName("addressFormat")
        private val addressFormat: String,
        @SerializedName("recipient")
        private val recipient: String,
        @SerializedName("addressDetails")
        private val addressDetails: AddressDetails2
    ) : Serializable

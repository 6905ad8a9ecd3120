package app.address

import java.io.Serializable
import vf.c_2

/**
 * All four properties are required: none has a default and none accepts null.
 */
data class AddCustomerAddressRequest(
        @c_2("addressLabel")
        val addressLabel: String,
        @c_2("addressFormat")
        val addressFormat: String,
        @c_2("recipient")
        val recipient: String,
        @c_2("addressDetails")
        val addressDetails: AddressDetails2
) : Serializable

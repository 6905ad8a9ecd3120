package app.address

import java.io.Serializable
import vf.c_2

/**
 * All five fields are required and non-null, and equality compares every one.
 */
data class UpdateCustomerAddressRequest
    (
        @c_2("addressId")
        private val addressId: String,
        @c_2("addressLabel")
        private val addressLabel: String,
        @c_2("addressFormat")
        private val addressFormat: String,
        @c_2("recipient")
        private val recipient: String,
        @c_2("addressDetails")
        private val addressDetails: AddressDetails2
    ) : Serializable

/*
 * Wraps one AddressDetails2 as an AddressProvider and makes that details object its whole identity
 * for toString, hashing and equality.
 */
package app.address

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class AccountAddress2(
        @SerializedName("addressDetails")
        override val addressDetails: AddressDetails2
) : AddressProvider, Serializable {

        override fun toString(): String {
                return "AccountAddress(addressDetails=$addressDetails)"
        }

        /**
         * Reuses the details' hash, which AddressDetails2 as a data class derives from every
         * field, its var fields included.
         */
        override fun hashCode(): Int {
                return addressDetails.hashCode()
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AccountAddress2) return false
                if (addressDetails != other.addressDetails) return false

                return true
        }


}

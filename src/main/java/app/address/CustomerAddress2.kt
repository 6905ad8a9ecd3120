/*
 * Models a saved customer address with its id, label, format and recipient around an
 * AddressDetails2, exposed through AddressProvider. equals and hashCode are written by hand over
 * the same five fields, so equal objects always hash alike.
 */
package app.address

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class CustomerAddress2(
        @SerializedName("addressId")
        val addressId: String,
        @SerializedName("addressLabel")
        val addressLabel: String,
        @SerializedName("addressFormat")
        val addressFormat: String,
        @SerializedName("recipient")
        val recipient: String,
        @SerializedName("addressDetails")
        override val addressDetails: AddressDetails2
) : AddressProvider, Serializable {

        override fun toString(): String {
                return "CustomerAddress(addressId=$addressId, addressLabel=$addressLabel, addressFormat=$addressFormat, recipient=$recipient, addressDetails=$addressDetails)"
        }

        /**
         * Folds each field in with the multiply-by-31 step, so field order matters. For example,
         * if addressId hashed to 1 and addressLabel to 2, the result after two steps is 31*1+2 =
         * 33.
         */
        override fun hashCode(): Int {
                var result = addressId.hashCode()
                result = 31 * result + addressLabel.hashCode()
                result = 31 * result + addressFormat.hashCode()
                result = 31 * result + recipient.hashCode()
                result = 31 * result + addressDetails.hashCode()
                return result
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CustomerAddress2) return false

                // A single differing field makes the objects unequal, for instance two copies that
                // differ only in addressId.
                if (addressId != other.addressId) return false
                if (addressLabel != other.addressLabel) return false
                if (addressFormat != other.addressFormat) return false
                if (recipient != other.recipient) return false
                if (addressDetails != other.addressDetails) return false

                return true
        }


}

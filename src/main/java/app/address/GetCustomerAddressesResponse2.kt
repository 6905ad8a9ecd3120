/*
 * Carries one address from a customer-addresses response, where every field except addressDetails
 * may be null. Hand-written equals and hashCode cover all five fields, and two derived flags
 * report whether a usable label is present.
 */
package app.address

import java.io.Serializable

class GetCustomerAddressesResponse2(
        val addressId: String? = null,
        val addressLabel: String? = null,
        val addressFormat: String? = null,
        val recipient: String? = null,
        override val addressDetails: AddressDetails2
) : AddressProvider, Serializable {

        /**
         * True for both null and "", so a response with addressLabel = "" gives
         * isAddressLabelEmpty true and hasAddressLabel false.
         */
        val isAddressLabelEmpty: Boolean get() = addressLabel.isNullOrEmpty()

        val hasAddressLabel: Boolean get() = !isAddressLabelEmpty

        override fun toString(): String {
                return "GetCustomerAddressesResponse(addressId=$addressId, addressLabel=$addressLabel, addressFormat=$addressFormat, recipient=$recipient, addressDetails=$addressDetails)"
        }

        override fun hashCode(): Int {
                // Null fields contribute 0 before each multiply-by-31 step, so a response whose
                // four strings are all null hashes to exactly addressDetails.hashCode().
                var result = addressId?.hashCode() ?: 0
                result = 31 * result + (addressLabel?.hashCode() ?: 0)
                result = 31 * result + (addressFormat?.hashCode() ?: 0)
                result = 31 * result + (recipient?.hashCode() ?: 0)
                result = 31 * result + addressDetails.hashCode()
                return result
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is GetCustomerAddressesResponse2) return false

                if (addressId != other.addressId) return false
                if (addressLabel != other.addressLabel) return false
                if (addressFormat != other.addressFormat) return false
                if (recipient != other.recipient) return false
                if (addressDetails != other.addressDetails) return false

                return true
        }


}

/*
 * Groups a recipient and an address label with their AddressDetails2, with no JSON key
 * annotations.
 */
package app.address

data class AddressDetailsAndDesc(
        val recipient: String,
        val addressLabel: String,
        val addressDetails: AddressDetails2) {
}

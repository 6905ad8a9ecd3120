package app.address

import java.io.Serializable

/**
 * An address in one of the back end's wrappers (account, customer or saved address).
 */
interface AddressProvider : Serializable {
    val addressDetails: AddressDetails2
}

package navtypes

import app.bundle.AddressBundleSerializer
import navargs.NavArgJsonConverter
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Nav type of the customer's address between the credit application steps.
 */
val AddressNavType = AddressBundleSerializer(NavArgJsonConverter(Address::class.java))

/*
 * A builder block that types a navigation argument with AddressNavType; step three uses it for
 * customerAddress.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import androidx.navigation.NavArgumentBuilder
import navtypes.AddressNavType

val CustomerAddressArgument: NavArgumentBuilder.() -> Unit = {
    type = AddressNavType
}

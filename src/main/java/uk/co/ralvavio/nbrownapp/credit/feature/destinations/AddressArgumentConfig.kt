/*
 * Sets a navigation argument's type to AddressNavType when applied to a builder.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import androidx.navigation.NavArgumentBuilder
import navtypes.AddressNavType

val AddressArgumentConfig: NavArgumentBuilder.() -> Unit = {
    type = AddressNavType
}

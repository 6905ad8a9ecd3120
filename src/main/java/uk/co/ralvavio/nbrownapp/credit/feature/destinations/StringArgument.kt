/*
 * A builder block that types a navigation argument as a string, using the library's string nav
 * type.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import androidx.navigation.NavArgumentBuilder
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringNavType

val StringArgument: NavArgumentBuilder.() -> Unit = {
    type = StringNavType
}

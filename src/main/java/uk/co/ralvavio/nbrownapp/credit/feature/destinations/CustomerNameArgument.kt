/*
 * A builder block that types a navigation argument as a string; step three uses it for its
 * customerName argument.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import androidx.navigation.NavArgumentBuilder
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringNavType

val CustomerNameArgument: NavArgumentBuilder.() -> Unit = {
    type = StringNavType
}

/*
 * A builder block that gives a navigation argument the CreditCheckResponseNavType type; step three
 * uses it for its creditCheckResponse argument.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import androidx.navigation.NavArgumentBuilder
import app.bundle.CreditCheckResponseNavType

val CreditCheckResponseArgument: NavArgumentBuilder.() -> Unit = {
    type = CreditCheckResponseNavType
}

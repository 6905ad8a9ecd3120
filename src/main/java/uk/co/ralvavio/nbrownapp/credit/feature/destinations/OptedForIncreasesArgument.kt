/*
 * A builder block that types a navigation argument as a boolean; step three uses it for the
 * automatic credit increases choice.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import androidx.navigation.NavArgumentBuilder
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType as BooleanNavType

val OptedForIncreasesArgument: NavArgumentBuilder.() -> Unit = {
    type = BooleanNavType
}

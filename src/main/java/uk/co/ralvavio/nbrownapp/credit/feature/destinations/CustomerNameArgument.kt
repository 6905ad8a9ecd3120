package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import androidx.navigation.NavArgumentBuilder
import navargs.StringNavType

/**
 * Makes customerName use StringNavType, the type parseArguments reads back.
 */
val CustomerNameArgument: NavArgumentBuilder.() -> Unit = {
    type = StringNavType
}

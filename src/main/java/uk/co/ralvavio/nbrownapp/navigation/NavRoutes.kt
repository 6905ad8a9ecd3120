package uk.co.ralvavio.nbrownapp.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder

// The destinations under the names some screens use.
typealias Screen = NavDestination
typealias Destination = NavDestination

/** Declares each named argument on the destination, typed by [builder]. */
fun FragmentNavigatorDestinationBuilder.registerArguments(names: List<String>, builder: (NavArgumentBuilder) -> Unit) {
    names.forEach { argument(it, builder) }
}

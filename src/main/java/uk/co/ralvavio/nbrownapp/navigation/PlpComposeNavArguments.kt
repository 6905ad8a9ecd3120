/*
 * Sets the navigation argument's type to String, and the companion holds a single shared instance
 * usable as a NavArgumentBuilder lambda.
 */
package uk.co.ralvavio.nbrownapp.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal class PlpComposeNavArguments : (NavArgumentBuilder) -> Unit {

    override operator fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
    companion object {
        val instance: (NavArgumentBuilder) -> Unit = PlpComposeNavArguments()
    }
}

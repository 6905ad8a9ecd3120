package uk.co.ralvavio.nbrownapp.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object SharedNavArgument : (NavArgumentBuilder) -> Unit {

    override operator fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }

    /**
     * Shared stateless instance; reuse it instead of constructing one per argument.
     */
    val instance: (NavArgumentBuilder) -> Unit = this
}

package uk.co.ralvavio.nbrownapp.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.v2_2

internal class SharedNavArgumentB : (NavArgumentBuilder) -> Unit {

    override operator fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.a(v2_2.m)
    }
    companion object {
        /**
         * Shared stateless instance; reuse it instead of constructing one per argument.
         */
        val instance: (NavArgumentBuilder) -> Unit = SharedNavArgumentB()
    }
}

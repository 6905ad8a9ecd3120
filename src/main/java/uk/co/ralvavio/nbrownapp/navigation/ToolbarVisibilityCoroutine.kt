/*
 * Sets toolbar visibility from a back stack entry's route, hiding it for three compose or credit
 * screens and showing it everywhere else. A null toolbar leaves nothing to change.
 */
package uk.co.ralvavio.nbrownapp.navigation

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavBackStackEntry

class ToolbarVisibilityCoroutine(private val toolbar: Toolbar?, private val backStackEntry: NavBackStackEntry) {
    suspend fun run() {
        toolbar?.let {
            // A null route matches none of the three routes and falls to else, which shows the
            // toolbar.
            when (backStackEntry.destination.route) {
                NavDestination.WISHLIST_COMPOSE.asString(),
                NavDestination.PLP_COMPOSE.asString(),
                NavDestination.CREDIT_APPLICATION.asString() ->
                    it.visibility = View.GONE
                else ->
                    it.visibility = View.VISIBLE
            }
        }
    }
}

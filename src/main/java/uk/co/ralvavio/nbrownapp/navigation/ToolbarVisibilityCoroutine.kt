package uk.co.ralvavio.nbrownapp.navigation

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.r_2

class ToolbarVisibilityCoroutine(private val toolbar: Toolbar?, private val backStackEntry: r_2) {
    suspend fun run() {
        // A null toolbar makes this a no-op; the three listed destinations hide it and any other
        // shows it again.
        toolbar?.let {
            when (backStackEntry.l0.s0) {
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

package uk.co.ralvavio.nbrownapp.navigation

import androidx.navigation.n0_2
import androidx.navigation.q1_2
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

class NavigationListener(
    private val activity: BaseActivity,
    private val onNavigationAction: (String) -> Unit
) {
    /**
     * Refreshes the main screen helper, if present, before passing the new destination's s0 to the
     * callback.
     */
    fun onDestinationChanged(controller: n0_2, destination: q1_2) {
        activity.mainScreenHelper?.refresh()
        onNavigationAction(destination.s0)
    }
}

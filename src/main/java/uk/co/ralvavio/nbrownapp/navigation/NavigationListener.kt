package uk.co.ralvavio.nbrownapp.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDestination as NavGraphDestination
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

class NavigationListener(
    private val activity: BaseActivity,
    private val onNavigationAction: (String) -> Unit
) {
    /**
     * Refreshes the main screen helper, if present, before passing the new destination's route to the
     * callback.
     */
    fun onDestinationChanged(controller: NavController, destination: NavGraphDestination) {
        if (activity.hasMainScreenHelper()) activity.mainScreenHelper.refresh()
        onNavigationAction(destination.route ?: "")
    }
}

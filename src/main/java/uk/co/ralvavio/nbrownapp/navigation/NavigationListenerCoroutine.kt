/*
 * Collects each current back stack entry of the activity's NavController into a
 * ToolbarNavCollector built for the toolbar, and run suspends while collecting.
 */
package uk.co.ralvavio.nbrownapp.navigation

import androidx.appcompat.widget.Toolbar
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

class NavigationListenerCoroutine(private val activity: BaseActivity, private val toolbar: Toolbar?) {
    suspend fun run() {
        activity.navController.currentBackStackEntryFlow.collect(ToolbarNavCollector(toolbar))
    }
}

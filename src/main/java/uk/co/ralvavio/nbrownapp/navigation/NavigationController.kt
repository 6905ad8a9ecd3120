/*
 * Drives navigation for a BaseActivity through its navController using route strings. Instance
 * methods navigate within the graph. The companion helpers either act on MainActivity in place, by
 * switching tabs or showing home, or start MainActivity when another activity is hosting. The
 * slide animations are built once per controller and shared by navigatePopIf and navigateTo.
 */
package uk.co.ralvavio.nbrownapp.navigation

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import uk.co.ralvavio.nbrownapp.AnimationResources
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

open class NavigationController(val activity: BaseActivity) {
    /**
     * These options are used by navigatePopIf and navigateTo but not by navigateWithTransition,
     * which sets no animations.
     */
    private val slideNavOptions: NavOptions = NavOptions.Builder()
        .setEnterAnim(AnimationResources.slide_in_from_right)
        .setExitAnim(AnimationResources.slide_out_to_left)
        .setPopEnterAnim(AnimationResources.slide_in_from_left)
        .setPopExitAnim(AnimationResources.slide_out_to_right)
        .build()

    fun navigateWithTransition(direction: String) {
        // This pops back to the graph's start destination and saves the popped entries' state,
        // restores any saved state for the target, and avoids stacking a duplicate top. For
        // example, Home > A > B navigating to C gives Home > C, with the state of A and B kept.
        val navOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setPopUpTo(activity.navController.graph.findStartDestination().id, inclusive = false, saveState = true)
            .build()

        activity.navController.navigate(direction, navOptions)
    }

    fun navigatePopIf(direction: String, shouldPop: Boolean) {
        // When shouldPop is set, the back stack is popped before the navigation call.
        if (shouldPop) {
            // Popping first makes the new destination replace the current top, so Home > A with
            // navigatePopIf(B, true) gives Home > B.
            activity.navController.popBackStack()
        }
        activity.navController.navigate(direction, slideNavOptions)
    }

    companion object {
        /**
         * The parameter named activity is a NavigationController, so its host activity and its
         * slide options are both used.
         */
        fun navigateTo(activity: NavigationController, direction: NavDestination) {
            activity.activity.navController.navigate(
                direction.asString(),
                activity.slideNavOptions
            )
        }

        /**
         * On MainActivity, this selects the bag tab in place with false; otherwise it starts
         * MainActivity with no destination.
         */
        fun openMainScreen(activity: AppNavigator) {
            if (activity.activity is MainActivity)
                (activity.activity as MainActivity).selectBagTab(false)
            else
                activity.activity.startActivity(
                    MainActivity.createIntent(activity.activity)
                )
        }

        /**
         * This mirrors openMainScreen but selects the wishlist tab.
         */
        fun returnToMainScreen(activity: AppNavigator) {
            if (activity.activity is MainActivity)
                (activity.activity as MainActivity).selectWishlistTab(false)
            else
                activity.activity.startActivity(
                    MainActivity.createIntent(activity.activity)
                )
        }

        /**
         * forceReloadOfConfig reaches only the in-place showHome call, and the new-activity branch
         * starts MainActivity at the HOME route without it.
         */
        fun navigateHome(activity: NavigationController, forceReloadOfConfig : Boolean = false) {
            if (activity.activity is MainActivity) {
                (activity.activity as MainActivity).showHome(null, forceReloadOfConfig)
            } else {
                activity.activity.startActivity(
                    MainActivity.createIntent(
                        activity.activity,
                        null, NavDestination.HOME.asString()
                    )
                )
            }
        }

    }
}

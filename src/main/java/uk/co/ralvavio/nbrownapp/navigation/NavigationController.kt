package uk.co.ralvavio.nbrownapp.navigation

import androidx.navigation.b2_2
import androidx.navigation.c2_2
import androidx.navigation.n0_2
import androidx.navigation.t1_2
import uk.co.ralvavio.nbrownapp.AnimationResources
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

open class NavigationController(val activity: BaseActivity) {
    /**
     * Built once per controller and shared by navigatePopIf and navigateTo.
     */
    private val slideNavOptions: c2_2 = b2_2().apply {
        g = AnimationResources.slide_in_from_right
        h = AnimationResources.slide_out_to_left
        i = AnimationResources.slide_in_from_left
        j = AnimationResources.slide_out_to_right
    }.a()

    fun navigateWithTransition(direction: String) {
        // Built per call because one field is read from the nav controller at that moment.
        val navOptions = b2_2().apply {
            a = true
            b = true
            c = t1_2.a(activity.getNavController().j()).r0
            d = null
            e = false
            f = true
        }.a()

        n0_2.p(activity.getNavController(), direction, navOptions)
    }

    fun navigatePopIf(direction: String, shouldPop: Boolean) {
        // When shouldPop is set, r() runs on the nav controller before the navigation call.
        if (shouldPop) {
            activity.getNavController().r()
        }
        n0_2.p(activity.getNavController(), direction, slideNavOptions)
    }

    companion object {
        fun navigateTo(activity: NavigationController, direction: NavDestination) {
            n0_2.p(
                activity.activity.getNavController(),
                direction.asString(),
                activity.slideNavOptions
            )
        }

        /**
         * Inside MainActivity this switches tabs in place; elsewhere it starts MainActivity with
         * the default intent.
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
         * Same pattern as openMainScreen, but selects the wishlist tab.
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
         * forceReloadOfConfig only reaches showHome; a newly started MainActivity gets the HOME
         * destination but not the flag.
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

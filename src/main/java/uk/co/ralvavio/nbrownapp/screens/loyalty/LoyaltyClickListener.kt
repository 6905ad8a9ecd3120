/*
 * Handles taps on the loyalty screen's join, sign-in and sign-up buttons, choosing the behaviour
 * from the integer action given at construction. Each tap logs a button-click analytics event. It
 * then opens the loyalty sign-in destination through the host activity's navigator, or, for a join
 * by a customer already signed in on this brand, asks the fragment's view model to join.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import analytics.AnalyticsProvider
import android.view.View
import app.brand.BrandHelper
import app.brand.BrandHolder
import brand.Brand
import app.loyalty2.LoyaltyState
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.navigation.NavigationController
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

// action: 0 = join, 1 = sign in, anything else = sign up
class LoyaltyClickListener(val fragment: LoyaltyFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 picks its label from the current brand alias: one brand constant gives "Join
        // Perks", a second gives "Join Rewards", and any other alias logs an empty label.
        when (action) {
            0 -> {
                val analytics = AnalyticsProvider.getInstance()
                val brandAlias = with(BrandHelper) { BrandHolder.Instance.getCurrentBrandAlias() }
                analytics.trackButtonClick(if (brandAlias == Brand.SIMPLYBE.brandAlias) "Join Perks" else if (brandAlias == Brand.JDWILLIAMS.brandAlias) "Join Rewards" else "")
                // A logged-out user, or one whose sign-in state reports a different brand, is sent
                // to sign in first; only a logged-in user on this brand joins directly.
                if (!fragment.loginManager.isLoggedIn() || fragment.viewModel.signInStateLiveData.value === LoyaltyState.SIGNED_IN_ON_DIFFERENT_BRAND) {
                    // If the fragment is not attached to a BaseActivity, the cast yields null and
                    // the tap does nothing beyond the analytics call.
                    val activity = fragment.activity as? BaseActivity
                    if (activity != null) {
                        NavigationController.navigateTo(activity.nbNavigator, NavDestination.LOYALTY_SIGN_IN)
                    }
                } else {
                    fragment.viewModel.joinLoyalty()
                }
            }
            // Action 1 and every other value differ only in the analytics label; both open the
            // same sign-in destination.
            1 -> {
                AnalyticsProvider.getInstance().trackButtonClick("Sign in")
                val activity = fragment.activity as? BaseActivity
                if (activity != null) {
                    NavigationController.navigateTo(activity.nbNavigator, NavDestination.LOYALTY_SIGN_IN)
                }
            }
            else -> {
                AnalyticsProvider.getInstance().trackButtonClick("Sign up")
                val activity = fragment.activity as? BaseActivity
                if (activity != null) {
                    NavigationController.navigateTo(activity.nbNavigator, NavDestination.LOYALTY_SIGN_IN)
                }
            }
        }
    }
}

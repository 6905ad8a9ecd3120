/*
 * Saves the has-seen-feed preference as true only when the result is exactly true. False, null or
 * a detached fragment write nothing.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import app.prefs.PrefsHelper

class SaveSeenFeedFlag(private val fragment: LoyaltyFragment) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        if (result == true) {
            fragment.context?.let {
                PrefsHelper.putBoolean(
                    it,
                    "loyalty_filename",
                    "has_seen_loyalty_feed",
                    true
                )
            }
        }
    }
}

/*
 * Consumes a one-shot toggle event and passes its label and flag to the navigator's openUrl, doing
 * nothing when the fragment has no activity or navigator.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import ui.message.Event

/**
 * Handles banner toggle events.
 */
class HomeBannerToggleHandler(
    private val fragment: HomeFeedFragment
) : (Event<Pair<String, Boolean>>) -> Unit {
    override fun invoke(event: Event<Pair<String, Boolean>>) {
        event.getContentIfNotHandled()?.let { (label, enabled) ->
            fragment.mainActivity?.nbNavigator?.openUrl(label, enabled)
        }
    }
}

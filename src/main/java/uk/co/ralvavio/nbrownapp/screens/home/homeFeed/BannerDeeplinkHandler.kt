/*
 * Consumes a one-shot banner event and asks the navigator to create a dialog from its URL and
 * source. If the result reports failure, it logs the message and emits an error banner.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import logging.Logger2
import ui.message.Event

/**
 * Handles banner click deeplinks and reports the ones that fail.
 */
class BannerDeeplinkHandler(
    private val fragment: HomeFeedFragment
) : (Event<Pair<String, String?>>) -> Unit {
    override fun invoke(event: Event<Pair<String, String?>>) {
        event.getContentIfNotHandled()?.let { (actionUrl, source) ->
            val result = fragment.mainActivity?.nbNavigator?.createDialog(source, actionUrl)
            // A null result comes from a missing activity or navigator and is not reported; only a
            // non-null result with wasSuccess false is logged.
            if (result != null && !result.wasSuccess) {
                Logger2.logException(Exception(result.message), "home_banner_deeplink_failed")
                fragment.viewModel.productLoader.emitErrorBanner()
            }
        }
    }
}

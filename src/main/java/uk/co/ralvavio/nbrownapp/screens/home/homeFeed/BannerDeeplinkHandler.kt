package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import core.TrackError
import ui.message.Event

/**
 * Handles banner click deeplinks and reports the ones that fail.
 */
class BannerDeeplinkHandler(
    private val fragment: HomeFeedFragment
) : (Event<Pair<String, String>>) -> Unit {
    override fun invoke(event: Event<Pair<String, String>>) {
        event.getContentIfNotHandled()?.let { (actionUrl, source) ->
            val result = fragment.mainActivity?.nbNavigator?.parseDeeplink(actionUrl, source)
            // A null result, when there is no activity or navigator, is not reported; only an
            // explicit failure is logged and shown as an error banner.
            if (result != null && !result.wasSuccess) {
                TrackError.log(Exception(result.message), "home_banner_deeplink_failed")
                fragment.viewModel.productLoader.emitErrorBanner()
            }
        }
    }
}

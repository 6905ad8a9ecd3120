/*
 * When getContentIfNotHandled returns a list, the observer passes it to the fragment's
 * onFeedLoaded. A null result is ignored.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import ui.message.Event
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

class HomeFeedListObserver(private val fragment: HomeFeedFragment) : Function1<Event<List<HomeScreenItem>>, Unit> {
    override fun invoke(event: Event<List<HomeScreenItem>>) {
        val feedItems = event.getContentIfNotHandled()
        if (feedItems != null) {
            HomeFeedFragment.onFeedLoaded(fragment, feedItems)
        }
    }
}

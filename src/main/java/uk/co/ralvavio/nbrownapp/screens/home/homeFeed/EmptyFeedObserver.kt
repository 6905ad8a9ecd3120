/*
 * When the observed value equals a default-constructed ServiceDataLayerObject, the feed is shown
 * as a single dummy placeholder item. A null or any other value skips that step, but the home
 * refresh is requested in every case.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import checkout.ServiceDataLayerObject
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

class EmptyFeedObserver(private val fragment: HomeFeedFragment) : Function1<ServiceDataLayerObject?, Unit> {
    override fun invoke(serviceDataLayerObject: ServiceDataLayerObject?) {
        // an empty object shows a single placeholder item
        if (serviceDataLayerObject == ServiceDataLayerObject()) {
            HomeFeedFragment.onFeedLoaded(fragment, listOf(HomeScreenItem(
                itemTypeNew = HomeFeedViewType.DUMMY_HOME_PAGE_VIEW
            )))
        }
        fragment.viewModel.refreshHome()
    }
}

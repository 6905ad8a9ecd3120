/*
 * Turns a home feed click into analytics tracking plus one LiveData event: a free-text navigation
 * target, a web link with its secure flag, a Bloomreach relative URL, or an error snackbar. Each
 * value is wrapped in Event and set with setValue, so calls must come on the main thread.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import androidx.lifecycle.MutableLiveData

import app.config.AnalyticsEventData
import app.ui.components.TextOrResource
import ui.message.Event
import ui.message.SnackbarMessage
import logging.Logger
import analytics.AnalyticsProvider

import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.database.RecentlyViewedProductDataSource
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

class HomeFeedClickHandler {
    val itemClicks = MutableLiveData<Event<Pair<String, String?>>>()
    val webLinkClicks = MutableLiveData<Event<Pair<String, Boolean>>>()
    val bloomreachClicks = MutableLiveData<Event<Pair<String, String?>>>()
    val errorEvents = MutableLiveData<Event<SnackbarMessage>>()

    /**
     * Branches are tried in order and the first match wins. A two-button CTA uses freeString
     * rather than item.action, and a recently viewed carousel clears the stored products whatever
     * its action. actionType is checked before the bloomreachCarousel fallback. eventData is
     * changed in place, because its page is set before tracking.
     */
    fun onItemClicked(item: HomeScreenItem, eventData: AnalyticsEventData, pageUrl: String?, freeString: String?) {
        eventData.page = pageUrl
        AnalyticsProvider.getInstance().trackEvent(eventData)

        when {
            item.itemTypeNew == HomeFeedViewType.VIEW_TYPE_CTA_TWO_BTNS -> emitFreeTextNavigation(freeString, item.title)
            item.itemType == "recentlyViewedCarousel" -> {
                val productDataSource = RecentlyViewedProductDataSource.getInstance()
                productDataSource.deleteAllProducts(NoOpUnitAction)
            }
            item.actionType == "query" -> emitBloomreachNavigation(item)
            // A null action becomes an empty string, and the link is treated as secure unless
            // visibilityOptions gives secure as false.
            item.actionType == "weblink" -> webLinkClicks.setValue(Event((item.action ?: "") to (item.visibilityOptions?.secure ?: true)))
            item.actionType == "freeText" -> emitFreeTextNavigation(item.action, item.title)
            item.actionType == "deeplink" -> emitFreeTextNavigation(item.action, item.title)
            item.itemType == "bloomreachCarousel" ->
                emitBloomreachNavigation(item)
            else -> {
                Logger.d("handling a click on homeScreenItem with unknown action type, this item shouldn't be shown. ActionType: ${item.actionType}, itemType: ${item.itemType}")
                emitErrorBanner()
            }
        }
    }

    fun emitFreeTextNavigation(item: String?, title: String?) {
        itemClicks.setValue(Event((item ?: "") to title))
    }

    fun emitBloomreachNavigation(item: HomeScreenItem) {
        // The elvis branch runs only when relativeUrl is null, since setValue returns Unit.
        item.relativeUrl?.let {
            bloomreachClicks.setValue(Event(it to item.title))
        } ?: let {
            Logger.d("Bloomreach is enabled but no relativeUrl has been provided for this item. Title: ${item.title}")
            emitErrorBanner()
        }
    }

    fun emitErrorBanner() {
        errorEvents.setValue(Event(SnackbarMessage(TextOrResource(R.string.error_loading_banner))))
    }
}

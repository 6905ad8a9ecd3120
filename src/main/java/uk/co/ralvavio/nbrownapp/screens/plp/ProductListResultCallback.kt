/*
 * Applies the outcome of a catalogue search to ProductListPageViewModel. An error ends loading and
 * raises a navigation event with a network or general error code. A success publishes the
 * response, then resets the product list for a fresh search or extends it when append is true. It
 * also tracks a view-item-list event and logs a non-fatal warning when a refine query returns no
 * results.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import app.content.model.AnalyticsErrorLogger
import app.content.model.CatalogueSearchResponseObject
import logging.Logger
import ui.message.Event
import uk.co.ralvavio.nbrownapp.core.analytics.ViewItemListEvent
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/** Updates the view model's product list state and analytics from search responses */
internal class ProductListResultCallback(
    val viewModel: ProductListPageViewModel,
    val append: Boolean
) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        viewModel.loadingEvent.value = Event(false)
        viewModel.navigationEvent.value = Event(
            if (errorCode == ErrorCode.NETWORK_ERROR.code) ErrorCode.NETWORK_ERROR else ErrorCode.GENERAL_ERROR
        )
        Logger.d(
            ProductListResultCallback::class.java.canonicalName,
            "plp load error: $message, $errorCode"
        )
    }

    override fun onSuccess(data: Any?) {
        // data must be a CatalogueSearchResponseObject; anything else, including null, throws on
        // this cast.
        val response = data as CatalogueSearchResponseObject
        viewModel.resultsLiveData.value = response
        response.isPagination = append
        viewModel.searchResponse = response
        viewModel.errorEvent.value = Event(Pair(response, true))
        val tiles = response.productTileModels

        if (!append) {
            viewModel.paginationUrlTemplate = response.pageUrlForPagination
            viewModel.recentProducts = ArrayList(tiles)
            viewModel.currentPage = 0
        } else {
            viewModel.recentProducts.addAll(tiles)
        }
        viewModel.selectedSortIndex = response.currentPage
        // currentPage counts the tiles loaded so far: a fresh search of 24 tiles gives 0 + 24 =
        // 24, and an appended page of 24 tiles then gives 48.
        viewModel.currentPage = viewModel.currentPage + tiles.size

        // A non-empty search term names the list "Search Results"; otherwise the page title is
        // used, falling back to "NO_PLP_TITLE".
        val listName = if (!viewModel.searchQuery?.searchTerm.isNullOrEmpty()) {
            "Search Results"
        } else {
            viewModel.searchTitle.value ?: "NO_PLP_TITLE"
        }
        viewModel.analyticsService.trackEvent(
            ViewItemListEvent(
                listName,
                viewModel.selectedSortIndex ?: 0,
                tiles.map { it.toAnalyticsItem() },
                viewModel.currentPage
            )
        )

        val refineUrl = viewModel.queryText
        if (refineUrl != null && response.totalResults == 0) {
            val warningMessage =
                "Expected search results, no results returned: originalQuery: ${viewModel.searchQuery} , " +
                    "sortMode: ${null} , refineUrl: $refineUrl"
            AnalyticsErrorLogger.logNonFatal("search_unexpected_zero_results", "Warning", Exception(
                warningMessage
            ))
        }
    }
}

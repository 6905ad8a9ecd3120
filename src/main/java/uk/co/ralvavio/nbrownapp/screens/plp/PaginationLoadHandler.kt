/*
 * Loads the next page of products by putting a page number into the stored pagination URL and
 * running an appending search; when the page or template is missing, it raises a general error
 * instead.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import logging.Logger
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode

/** Re-runs the pagination URL with an incremented page number when the adapter requests more */
internal class PaginationLoadHandler(
    private val fragment: ProductListPageFragment
) : Function1<Int, Unit> {
    override fun invoke(page: Int) {
        page.toInt()
        with(fragment.getPageViewModel()) {
            if (!isLoadingNextPage) {
                isLoadingNextPage = true
                val current = selectedSortIndex
                val paginationUrl = paginationUrlTemplate
                if (current != null && paginationUrl != null) {
                    // The page number is selectedSortIndex plus one, so with selectedSortIndex 2 a
                    // template "p={n}" becomes "p=3".
                    queryText = paginationUrl.replace("{n}", ((current + 1).toString()), false)
                    performSearch(true)
                } else {
                    navigationEvent.value = Event(ErrorCode.GENERAL_ERROR)
                    Logger.d("Pagination error, current page or pagination URL not set!")
                }
                // The flag is cleared as soon as performSearch returns, so it blocks re-entry only
                // during that call.
                isLoadingNextPage = false
                return
            }
            return
        }
    }
}

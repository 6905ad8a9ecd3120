/*
 * Loads the next page in the view model scope when the stored search response has a next-page URL.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.products.data.search.Url

class OnPaginationFunction(
    val receiver: PlpViewModel
) : () -> Unit {
    override operator fun invoke() {
        val url: Url? = receiver.searchResponse?.nextPageUrl?.let { Url(it) }
        if (url != null) {
            receiver.viewModelScope.launch { SearchQueryCoroutine(receiver, url)() }
            return
        }
        // Reached when there is no response or no next URL, so the loading-more flag is cleared.
        receiver.isLoadingMoreFlow.value = false
    }
}

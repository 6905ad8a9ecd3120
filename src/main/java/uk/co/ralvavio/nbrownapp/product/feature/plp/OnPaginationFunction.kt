package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.foundation.text.d3_2
import uk.co.ralvavio.nbrownapp.products.data.search.Url

class OnPaginationFunction(
    val receiver: PlpViewModel
) : () -> Unit {
    override operator fun invoke() {
        val url: Url? = receiver.searchResponse?.derivedLazy?.value
        // With a next-page URL, a SearchQueryCoroutine is launched and the early return leaves
        // isLoadingMoreFlow untouched.
        if (url != null) {
            d3_2.q2(d3_2.b2(receiver), null, null,
                SearchQueryCoroutine(receiver, url, null), 3)
            return
        }
        // With no URL, no query runs, so the loading-more flow is given false.
        receiver.isLoadingMoreFlow.l(false)
    }
}

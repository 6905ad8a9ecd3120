/*
 * Reports the swipe direction of a horizontal photo list to analytics as a carousel scroll event,
 * comparing the offset at drag start with the offset when settling begins.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import androidx.recyclerview.widget.RecyclerView
import uk.co.ralvavio.nbrownapp.core.analytics.Direction
import uk.co.ralvavio.nbrownapp.core.analytics.RecommendationCarouselScrollEvent

class PhotoScrollListener(val productPage: ProductDetailsFragment) : RecyclerView.OnScrollListener() {
    var lastScrollX: Int = 0
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            lastScrollX = recyclerView.computeHorizontalScrollOffset()
        } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            // Example: an offset of 120 when dragging starts and 300 when settling begins gives
            // 180, which is reported as RIGHT. An equal offset sends nothing.
            val dir = recyclerView.computeHorizontalScrollOffset() - lastScrollX
            val direction = when {
                dir > 0 -> Direction.RIGHT
                dir < 0 -> Direction.LEFT
                else -> null
            }

            direction?.let { dir1 ->
                productPage.viewModel.analyticsService.trackEvent(
                    RecommendationCarouselScrollEvent(dir1)
                )
            }
        }
    }
}

/*
 * Renders a review response on the all-reviews screen. It binds the summary and photos, then keeps
 * only reviews whose rating is among the selected star filters, or all of them when none are
 * selected. The kept reviews are sorted by the selected sort option, the page is scrolled toward
 * the list, and the result is submitted to the review adapter. A null or empty review list clears
 * the adapter and hides the fab.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews

import android.view.View
import app.reviews.model.DisplayReviewObject
import ui.message.Event
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.ReviewUiHelper
import viewutils.getScreenHeight

internal class ReviewsResponseHandler(private val fragment: AllReviewsFragment) :
  (DisplayReviewObject?) -> Unit {
  override fun invoke(response: DisplayReviewObject?) {
    // Nothing is touched when isViewReady is false or when there is no response.
    if (!fragment.isViewReady() || response == null) return
    with(fragment) {
      ReviewUiHelper.bindReviewSummary(binding.layoutReviewRatingsWithBars, response)
      reviewUiHelper.bindPhotos(binding.layoutReviewImageRecycler, reviewImageAdapter, response)
      val reviews = response.reviews
      val filteredReviews =
        reviews?.takeIf { it.isNotEmpty() }?.let {
          val selectedRatings = selectedStarRatings
          // With filters {4, 5}, reviews rated 5, 3 and 4 keep the 5 and the 4. Filtering can
          // produce an empty list, which still takes the non-null branch.
          if (selectedRatings.isNotEmpty()) {
            it.filter { review -> selectedRatings.contains(review.rating) }
          } else {
            it
          }
        }
      updateStarRatingFilter()
      if (filteredReviews != null) {
        val comparator =
          when (bottomSheetReviewSortAdapter.sortOptions.firstOrNull { it.selected }?.text) {
            getString(StringResourceIds.review_sort_option_most_recent) ->
              DateDescendingComparator()
            getString(StringResourceIds.review_sort_option_most_helpful) ->
              HelpfulnessDescendingComparator()
            getString(StringResourceIds.review_sort_option_rating_high_to_low) ->
              RatingDescendingComparator()
            getString(StringResourceIds.review_sort_option_rating_low_to_high) ->
              RatingAscendingComparator()
            getString(StringResourceIds.review_sort_option_oldest) -> DateAscendingComparator()
            getString(StringResourceIds.review_sort_option_with_images) ->
              MediaPresenceComparator()
            else -> DateNewestFirstComparator()
          }
        val sortedReviews = filteredReviews.sortedWith(comparator)
        val location = intArrayOf(0, 0)
        binding.recyclerView.getLocationOnScreen(location)
        val popupOffset =
          context?.let { ctx -> ctx.getScreenHeight() - binding.scrollView.height } ?: 0
        // The offset is the list's top minus (screen height minus scroll view height). Scrolling
        // happens only when the top is above the screen: top -300, screen 2000 and scroll view
        // 1800 give -500.
        val offset = location[1] - popupOffset
        if (location[1] < 0) binding.scrollView.smoothScrollBy(0, offset)
        // Submitting an equal list may raise no insert or removal, so filterState is reset here
        // directly instead of through ReviewAdapterObserver.
        if (reviewDetailsAdapter.currentList == sortedReviews) {
          viewModel.filterState.value = Event(false)
        }
        reviewDetailsAdapter.submitList(sortedReviews)
        binding.fab.visibility = View.VISIBLE
      } else {
        // Null empties the adapter.
        reviewDetailsAdapter.submitList(null)
        binding.fab.visibility = View.GONE
      }
    }
  }
}

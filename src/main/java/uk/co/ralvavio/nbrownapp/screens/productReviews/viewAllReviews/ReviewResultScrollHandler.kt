/*
 * Scrolls the review image strip to EXTRA_INDEX (0 if absent) when a returned result has
 * EXTRA_REQUEST_CODE 101. A missing intent or code defaults to 1001 and does nothing.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

internal class ReviewResultScrollHandler(private val fragment: AllReviewsFragment) : ActivityResultCallback<ActivityResult> {
  override fun onActivityResult(result: ActivityResult) {
    if ((result.data?.getIntExtra("EXTRA_REQUEST_CODE", 1001) ?: 1001)
      == 101)
      fragment.binding.layoutReviewImageRecycler.recyclerView.scrollToPosition(
        result.data?.getIntExtra("EXTRA_INDEX", 0) ?: 0
      )
  }
}

/*
 * Removes one review photo from the view model's list, sorting the list first, and assigns the
 * edited copy back to reviewPhotos.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import app.reviews.model.ReviewPhotoItem

internal class ReviewSlotUpdater(private val fragment: ProductDetailsFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // A null list or an index at or past its size leaves reviewPhotos untouched.
        if ((fragment.viewModel.reviewPhotos.value?.size ?: 0) > p1) {
            fragment.viewModel.reviewPhotos.value =
                fragment.viewModel.reviewPhotos.value?.sortedWith(SortKeyComparator())
                    ?.toMutableList()?.apply {
                        // p1 indexes the list after sorting by SortKeyComparator, not in its
                        // stored order.
                        this.removeAt(p1)
                        // Keep a placeholder entry while fewer than six items remain
                        if (this.size < 6 && !this.contains(ReviewPhotoItem.PLACEHOLDER)) {
                            this.add(ReviewPhotoItem.PLACEHOLDER)
                        }
                    }
        }
    }
}

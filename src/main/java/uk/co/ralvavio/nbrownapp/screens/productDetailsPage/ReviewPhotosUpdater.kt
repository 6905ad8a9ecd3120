/*
 * Appends an item to a copy of the view model's review photo list and publishes that copy. If the
 * adapter already shows six items, the placeholder is removed first. A null list stays null and is
 * published as null.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import app.reviews.model.ReviewPhotoItem

class ReviewPhotosUpdater(private val fragment: ProductDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        val photos = fragment.viewModel.reviewPhotos.value
        val mutablePhotos: MutableList<ReviewPhotoItem>? = photos?.let { ArrayList(it) }

        if (fragment.photosAdapter.itemCount == 6) { // six items shown: drop the add-photo placeholder
            mutablePhotos?.remove(ReviewPhotoItem.PLACEHOLDER)
        }
        mutablePhotos?.add(ReviewPhotoItem(1, "test"))
        fragment.viewModel.reviewPhotos.value = mutablePhotos
    }
}

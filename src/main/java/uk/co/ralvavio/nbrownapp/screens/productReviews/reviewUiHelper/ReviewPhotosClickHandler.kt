/*
 * Handles a click on a photo by index, reading the photo list from the shared ReviewUiHelper
 * rather than from a review.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import com.bazaarvoice.bvandroidsdk.Photo

class ReviewPhotosClickHandler(
    private val reviewUiHelper: ReviewUiHelper,
    private val onImageClicked: (photoUrls: List<String>, index: Int) -> Unit
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // An empty photo list skips the callback; otherwise photos without a normal URL are
        // dropped and the index is passed on as received.
        if (reviewUiHelper.photos.isNotEmpty()) {
            onImageClicked(
                reviewUiHelper.photos.filter { it.content.normalUrl != null }
                    .map { it.content.normalUrl },
                index
            )
        }
    }

}

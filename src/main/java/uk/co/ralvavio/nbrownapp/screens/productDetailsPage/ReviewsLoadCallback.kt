/*
 * Publishes the reviews load result to the view model's displayReview, or null when loading fails
 * or the summary lacks a reviews count or an average rating.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import logging.Logger2
import app.reviews.model.DisplayReviewObject
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class ReviewsLoadCallback(private val viewModel: ProductDetailsPageViewModel) : ResultCallback {
    override fun onSuccess(result: Any?) {
        // Success must deliver a DisplayReviewObject; any other type makes this cast throw.
        val displayReview = result as DisplayReviewObject

        viewModel.displayReview.setValue(if (displayReview.reviewsCount != null && displayReview.averageRating != null) displayReview else null)
    }

    override fun onError(code: Int, message: String) {
        Logger2.log("Bazaarvoice reviews failed to load: $message error code: $code")
        viewModel.displayReview.setValue(null)
    }
}

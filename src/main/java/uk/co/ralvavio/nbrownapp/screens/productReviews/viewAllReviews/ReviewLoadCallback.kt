/*
 * Turns the outcome of a review load into view model state. Errors are logged and post a null
 * review state. A success posts the response only when it has both a count and an average rating,
 * and both paths then post sortState Event(false).
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews

import app.reviews.model.DisplayReviewObject
import logging.Logger2
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal class ReviewLoadCallback(private val viewModel: ViewAllReviewsViewModel) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        Logger2.d("Bazaarvoice reviews failed to load: $message error code: $errorCode")
        // postValue lets this callback run off the main thread.
        viewModel.reviewsState.postValue(null)
        viewModel.sortState.postValue(Event(false))
    }

    override fun onSuccess(result: Any?) {
        // The cast expects a DisplayReviewObject; a null or differently typed result throws here.
        val response = result as DisplayReviewObject
        // A response missing either value, for example a count of 12 with a null rating, is posted
        // as null.
        val reviewsFound = response.reviewsCount != null && response.averageRating != null
        if (reviewsFound) {
            viewModel.reviewsState.postValue(response)
        } else {
            viewModel.reviewsState.postValue(null)
        }
        viewModel.sortState.postValue(Event(false))
    }
}

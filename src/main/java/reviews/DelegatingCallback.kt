package reviews

import app.reviews.model.DisplayReviewObject

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * Forwards every error and success result unchanged to delegate, adding no behaviour.
 */
class DelegatingCallback(
    val delegate: ResultCallback<DisplayReviewObject>
) : ResultCallback<DisplayReviewObject> {
    override fun onError(
        errorCode: Int,
        message: String
    ) {
        delegate.onError(errorCode, message)
    }

    override fun onSuccess(response: DisplayReviewObject) {
        delegate.onSuccess(response)
    }
}

/*
 * Holds a promotion details response that has already been received and, when invoked, hands it to
 * the callback's onSuccess.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.promotion

import app.delivery.promotion.PromotionDetailsResponse
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal class PromotionGrantContinuation(
    private val callback: ResultCallback,
    private val result: PromotionDetailsResponse
) {
    operator fun invoke() {
        callback.onSuccess(result)
    }
}

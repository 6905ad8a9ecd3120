package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.ApiResponseHandler

suspend fun CheckoutRepository2.FailureLogCoroutine(t: Throwable, callback: ResultCallback, mPulseTimerId: String) {
    // Unlike FailureCoroutine, this also hands over the mPulse timer id.
    handleNetworkError(t, callback, mPulseTimerId)
    return
}

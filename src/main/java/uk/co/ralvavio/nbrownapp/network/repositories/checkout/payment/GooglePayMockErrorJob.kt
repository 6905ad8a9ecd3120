package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

// Helper job for sending fake error response from mock provider
internal class GooglePayMockErrorJob(
    private val callback: ResultCallback
) {
    /**
     * Always fails with the general error code because the mock provider has no Google Pay result.
     */
    suspend fun execute() {
        callback.onError(ErrorCode.GENERAL_ERROR.code, "No mock for Google Pay")
    }
}

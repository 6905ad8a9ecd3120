/*
 * Passes an already-built validation response to the callback as a success, with no network call
 * and no error path.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import peldenor.PeldeNorValidationResponse
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

// Helper job for delivering the validation response
internal class DeliverPaymentResponseJob(
    private val callback: ResultCallback,
    private val response: PeldeNorValidationResponse
) {
    suspend fun execute() {
        callback.onSuccess(response)
    }
}

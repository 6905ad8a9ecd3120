package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import peldenor.PeldeNorEnrollmentResponse
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

// Helper job for delivering the card enrollment response
internal class DeliverCardResponseJob(
    private val callback: ResultCallback,
    private val response: PeldeNorEnrollmentResponse
) {
    /**
     * Always reports success with the given enrollment response and never calls onError.
     */
    suspend fun execute() {
        callback.onSuccess(response)
    }
}

package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import peldenor.JWTResponse
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

// Helper call for sending fake success response from mock provider
internal class DeliverJwtSuccessJob(
    private val callback: ResultCallback
) {
    /**
     * Always succeeds with a fixed placeholder JWT, so mock flows never reach a JWT error.
     */
    suspend fun execute() {
        callback.onSuccess(
            JWTResponse(
                "jwt.xxxxx.yyyyy.zzzzz",
                "SUCCESS",
                "Success"
            )
        )
    }
}

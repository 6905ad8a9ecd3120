/*
 * Passes a prepared CreditDetailsResponse straight to onSuccess so mock flows return a fixed
 * credit result.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import credit.CreditDetailsResponse
import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class MockSuccessResultCallback(
    private val callback: ResultCallback,
    private val result: CreditDetailsResponse
) {
    suspend operator fun invoke() {
        callback.onSuccess(result)
    }
}

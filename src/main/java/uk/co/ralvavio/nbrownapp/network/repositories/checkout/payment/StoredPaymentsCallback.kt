/*
 * Reports the stored cards from PaymentStateHolder as an ArrayList copy, in the map's insertion
 * order.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class StoredPaymentsCallback(
    private val callback: ResultCallback
) {
    suspend operator fun invoke() {
        callback.onSuccess(PaymentStateHolder.getInstance().entries.values.let { ArrayList(it) })
    }
}

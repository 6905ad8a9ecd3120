/*
 * Handles a background cart refresh. A non-null cart resets lastCheckTime, clears isStale and
 * stamps lastFetchTime. It then fetches again if markMergeIfCartChanged reports a change, and
 * otherwise publishes the cart. An error only resets lastCheckTime.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.checkout2.CheckoutCart
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class StaleCartRefreshCallback : ResultCallback {
    private val repository: BaseCartRepository

    constructor(repository: BaseCartRepository) {
        this.repository = repository
    }

    override fun onSuccess(data: Any?) {
        // A null result is ignored, leaving the timestamps and isStale as they were.
        val response = data as CheckoutCart?
        if (response != null) {
            repository.lastCheckTime = 0L
            repository.isStale = false
            repository.lastFetchTime = System.currentTimeMillis()
            if (repository.markMergeIfCartChanged(response)) {
                repository.fetchCart(null, false)
            } else {
                repository.updateCartLiveData(response)
            }
        }
    }

    override fun onError(code: Int, message: String) {
        repository.lastCheckTime = 0L
    }
}

/*
 * Runs one deferred action, chosen by the delay value, against a target whose type must match that
 * value. A delay of 0 hands code and payload to the callback of a ReviewTopRatedSelector, and 1
 * hands them to a Review2. Any other delay starts a predictive product search on a
 * ProductSearchFragment.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.Serializable
import uk.co.ralvavio.nbrownapp.screens.productSearch.PredictiveSearchCallback
import uk.co.ralvavio.nbrownapp.screens.productSearch.ProductSearchFragment

class DispatchRunnable  (
    val code: Int,
    val delay: Int,
    val target: Any,
    val payload: Serializable?
) : Runnable {

    override fun run() {
        // Delay selects the handler, not a wait time, and each cast throws if target is of another
        // type.
        when (delay) {
            0 -> {
                target as ReviewTopRatedSelector
                target.callback.dispatch(code, payload)
            }
            1 -> {
                target as Review2
                target.dispatch(code, payload)
            }
            else -> {
                target as ProductSearchFragment
                val searchTerm = payload as String

                // only search if this is still the latest request
                if (target.lastPage == code) {
                    // run the search in a coroutine
                    val coroutineCallback =
                        PredictiveSearchCallback(target, searchTerm)
                    // For example, with code 3 and target.lastPage 3 the search is launched on the
                    // IO dispatcher, but if lastPage has moved on to 4 nothing happens.
                    val params = target.searchRepository
                    CoroutineScope(Dispatchers.IO).launch {
                        params.searchProducts(
                            searchTerm,
                            coroutineCallback
                        )
                    }
                }
            }
        }
    }


}

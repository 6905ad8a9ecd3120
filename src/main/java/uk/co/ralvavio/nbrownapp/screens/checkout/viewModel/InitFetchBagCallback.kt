/*
 * Handles the first bag fetch in checkout. On error it logs a non-fatal cart service event unless
 * the error is a network error. It then posts a failed INIT_FETCH_BAG result whose fail object
 * closes the page on cancel only for cart error codes. On success the response is cast to a list
 * of bag objects, but the list is not passed on. Instead, InitFetchBagCoroutine is launched on the
 * IO dispatcher and checks the cart against the repository's stored live data.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.message.ApiFailObject
import app.content.model.AnalyticsErrorLogger
import app.content.model.BagObject
import app.status.ApiStatus
import app.status.MultipleApiResult
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils

class InitFetchBagCallback(
    private val target: CheckoutViewModel
) : ResultCallback {
    override fun onError(code: Int, message: String) {
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val e = Exception("initFetchBag - error: ($message , $code) , ${AnalyticsErrorLogger.describeContext()}")
            AnalyticsErrorLogger.logNonFatal(
                "shopping_cart_service_error",
                "Error",
                e
            )
        }
        target.postApiResult(
            CheckoutStep.INIT_FETCH_BAG.ordinal,
            (
                    ApiFailObject(
                        CheckoutStep.INIT_FETCH_BAG.ordinal, message, code, true,
                        closePageWhenCancel = CheckoutUtils.isCartError(code)
                    )
                    ).let {
                    MultipleApiResult(ApiStatus.FAIL, it)
                })
    }

    override fun onSuccess(response: Any) {
        @Suppress("UNCHECKED_CAST")
        (response as List<BagObject>).apply {

            target.viewModelScope.launch(Dispatchers.IO) {
                InitFetchBagCoroutine(viewModel = target)()
            }
        }
    }
}

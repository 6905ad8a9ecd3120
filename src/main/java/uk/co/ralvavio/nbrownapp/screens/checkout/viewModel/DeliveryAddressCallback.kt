/*
 * Reports the outcome of loading the delivery address to the checkout view model. The result is
 * posted in a slot keyed by the INIT_ADDRESS step ordinal, so it can be gathered with the other
 * initial API results.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.content.model.AnalyticsErrorLogger
import app.status.ApiStatus
import app.status.MultipleApiResult
import ui.message.ApiFailObject
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils

class DeliveryAddressCallback(private val viewModel: CheckoutViewModel) : ResultCallback {
    override fun onSuccess(response: Any) {
        viewModel.postApiResult(
            CheckoutStep.INIT_ADDRESS.ordinal,
            MultipleApiResult(ApiStatus.SUCCESS)
        )
    }

    override fun onError(errorCode: Int, message: String) {
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            val eventName = "customer_address_service_error"
            val context: String = AnalyticsErrorLogger.describeContext()
            val errorDesc = "delivery init get address - error: ($message , $errorCode) , $context"
            AnalyticsErrorLogger.logNonFatal(eventName, "Error", Exception(errorDesc))
        }
        // Failures are posted with backWhenCancel set, and they also close the page on cancel when
        // CheckoutUtils treats the code as unauthorized. Network errors skip analytics but are
        // still posted here.
        viewModel.postApiResult(
            CheckoutStep.INIT_ADDRESS.ordinal,
            MultipleApiResult(
                ApiStatus.FAIL,
                ApiFailObject(
                    CheckoutStep.INIT_ADDRESS.ordinal,
                    message,
                    errorCode,
                    backWhenCancel = true,
                    closePageWhenCancel = CheckoutUtils.isUnauthorized(errorCode)
                )
            )
        )
    }

}

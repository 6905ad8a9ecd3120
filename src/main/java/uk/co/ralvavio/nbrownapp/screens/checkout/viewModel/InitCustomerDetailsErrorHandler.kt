/*
 * Handles a failed customer-details initialisation. After logging failures other than network
 * errors, it marks INIT_CUSTOMER_DETAILS as failed in the view model's multiple-API results, with
 * isInit true and the cart-error flag from CheckoutUtils.isCartError.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.content.model.AnalyticsErrorLogger
import app.status.ApiStatus
import app.status.MultipleApiResult
import ui.message.ApiFailObject
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils

internal class InitCustomerDetailsErrorHandler(private val viewModel: PaymentBaseViewModel) : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val desc = AnalyticsErrorLogger.describeContext()
            val errDesc = "payment initCustomerDetails - error: ($msg , $code) , $desc"
            AnalyticsErrorLogger.logNonFatal("customer_details_service_error",
                    "Error",
                    Exception(errDesc))
        }
        // PaymentInitAction ordinals serve as the keys into apiResults for both postings here.
        viewModel.postApiResult(PaymentInitAction.INIT_CUSTOMER_DETAILS.ordinal,
                MultipleApiResult(ApiStatus.FAIL, ApiFailObject(PaymentInitAction.INIT_CUSTOMER_DETAILS.ordinal,
                                msg,
                        code,
                        true,
                        CheckoutUtils.isCartError(code))))
        // A MID details init left in WAIT_FOR_OTHER depends on the customer details, so without
        // this second FAIL it would keep waiting. When its status is anything else or absent, only
        // the customer-details entry is updated.
        if (viewModel.apiResults[PaymentInitAction.INIT_MID_DETAILS.ordinal]?.status == ApiStatus.WAIT_FOR_OTHER) { //If init MID has been requested let it know that the customer details failed
            viewModel.postApiResult(PaymentInitAction.INIT_MID_DETAILS.ordinal,
                    MultipleApiResult(ApiStatus.FAIL,
                            ApiFailObject(PaymentInitAction.INIT_MID_DETAILS.ordinal,
                            msg,
                            code,
                            true,
                                    CheckoutUtils.isCartError(code))))
        }
    }

}

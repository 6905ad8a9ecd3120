/*
 * Receives the customer-details result for the checkout view model and reports it as the
 * INIT_CUSTOMER_DETAILS step. On success, the details are saved with the current token, stored as
 * the bag repository's cart details and posted to selectedPaymentOption. Only then is the step
 * marked successful, so step observers find the data already set. On failure, non-network errors
 * are logged and a failure object describing the error is posted.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.content.model.AnalyticsErrorLogger
import app.status.ApiStatus
import app.status.MultipleApiResult
import account.CustomerDetails
import ui.message.ApiFailObject
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.login.data.RemoteConfigHolder
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginUtils

class CustomerDetailsCallback(val viewModel: CheckoutViewModel) : ResultCallback {

    override fun onError(errorCode: Int, message: String) {
        if (ErrorCode.NETWORK_ERROR.code != errorCode) {
            AnalyticsErrorLogger.logNonFatal(
                "customer_details_service_error",
                "Error",
                Exception("delivery initCustomerDetails - error: ($message , $errorCode) , ${AnalyticsErrorLogger.describeContext()}")
            )
        }

        // backWhenCancel is true and the unauthorized flag comes from the error code, so the view
        // model can tell a session problem from a service failure.
        val error = ApiFailObject(
            eventEnum = CheckoutStep.INIT_CUSTOMER_DETAILS.ordinal,
            errorMessage = message,
            errorCode = errorCode,
            backWhenCancel = true,
            closePageWhenCancel = CheckoutUtils.isUnauthorized(errorCode)
        )
        // Only the step result is posted on failure, so cart details and selectedPaymentOption
        // keep whatever values they held before.
        viewModel.postApiResult(CheckoutStep.INIT_CUSTOMER_DETAILS.ordinal, MultipleApiResult(status = ApiStatus.FAIL, apiFailObject = error))
    }

    override fun onSuccess(data: Any) {
        // The cast throws if the callback is handed anything other than CustomerDetails.
        val response = data as CustomerDetails
        LoginUtils.saveAccountDetails(RemoteConfigHolder.getInstance().token, response)
        viewModel.bagRepository.cartDetails = response
        viewModel.selectedPaymentOption.postValue(response)

        viewModel.postApiResult(
            CheckoutStep.INIT_CUSTOMER_DETAILS.ordinal,
            MultipleApiResult(status = ApiStatus.SUCCESS)
        )
    }

}

package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import account.CustomerDetails
import app.config.FeatureFlags
import app.status.ApiStatus
import app.status.MultipleApiResult

internal class PaymentResponseHandler
/**
 *
 * @param viewModel viewModel
 * @param isMakeAPayment are we making a payment?
 */
(private val viewModel: PaymentBaseViewModel, private val isMakeAPayment: Boolean) : (CustomerDetails) -> Unit {
    override fun invoke(response: CustomerDetails) {
        //a waiting MID details init needs the trading title id from the customer details, only when google pay is enabled
        if (FeatureFlags.isGooglePayEnabled() && viewModel.midDetailsResponse.value == null) {
            // MID details init goes ahead only if it is parked waiting for this response and a
            // trading title id is present; otherwise it is left as it is.
            if (viewModel.apiResults[PaymentInitAction.INIT_MID_DETAILS.ordinal]?.status == ApiStatus.WAIT_FOR_OTHER && response.accountTradingTitleId.isNotEmpty()) {
                viewModel.initMidDetails(response.accountTradingTitleId, isMakeAPayment)
            }
        }
        viewModel.customerDetails.postValue(response)
        viewModel.bagRepository.cartDetails = response
        viewModel.checkoutRepository.customerDetails = response
        viewModel.updateAccountAddress()
        // Success is posted last, after the details have been handed to both repositories and to
        // the live data.
        viewModel.postApiResult(PaymentInitAction.INIT_CUSTOMER_DETAILS.ordinal,
                MultipleApiResult(ApiStatus.SUCCESS))
    }
}

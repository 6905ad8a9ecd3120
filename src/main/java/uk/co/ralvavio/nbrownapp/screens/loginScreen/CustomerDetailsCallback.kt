/*
 * Handles the customer-details lookup made after login. On either outcome it stores account
 * details under the account reference and then runs onComplete, so the caller continues whether or
 * not the lookup succeeded.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import account.CustomerDetails
import app.content.model.AnalyticsErrorLogger
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class CustomerDetailsCallback(
    private val accountRef: String?,
    private val onComplete: () -> Unit,
) : ResultCallback {
    override fun onError(
        code: Int,
        message: String,
    ) {
        // On failure the details are saved as null, so stale details for this account do not
        // remain.
        LoginUtils.saveAccountDetails(accountRef, null)
        // Network failures are not logged; every other error code is.
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val context = AnalyticsErrorLogger.describeContext()
            val details =
                "getCustomerDetails error after login: AccountRef - $accountRef, Error($message, $code), $context"
            AnalyticsErrorLogger.logNonFatal("customer_details_service_error", "Error", Exception(details))
        }
        onComplete()
    }

    override fun onSuccess(response: Any?) {
        // A null response is stored as absent details, and a non-null response of another type
        // throws here before onComplete runs.
        LoginUtils.saveAccountDetails(accountRef, response as CustomerDetails?)
        onComplete()
    }
}

/*
 * Fetches checkout customer details and hands them to a ResultCallback, either from a bundled mock
 * JSON asset or from the customer details service. The mock branch parses the asset, overwrites
 * creditAccount with the caller's flag, and delivers on the main dispatcher after a one second
 * delay. The live branch delegates to the base class's launchWithNonFatalEvent through a body
 * callback wrapper.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.customer

import account.CustomerDetails
import api.CustomerDetailsApi
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository

class CustomerDetailsRepository(private val service: CustomerDetailsApi) : BaseCheckoutRepository() {

    fun getCustomerDetails(
        callback: ResultCallback,
        creditAccount: Boolean
    ) {
        if (isMockPdsEnvironment) {
            val path = "mock/customer_details.json"
            val customerDetailsJson = readAssetFile(path)
            val result = Gson().fromJson(customerDetailsJson, CustomerDetails::class.java)
            // Only the mock path applies the creditAccount argument; the live request never
            // receives it.
            result.creditAccount = creditAccount

            // simulate API call being asynchronous, while returning mock data
            CoroutineScope(Dispatchers.Main).launch {
                delay(1000)
                callback.onSuccess(result)
            }
        } else {
            launchWithNonFatalEvent(
                { service.fetchCustomerDetails() },
                CustomerDetailsBodyCallback(callback),
                "cust_dets_call", "customer_details_service_error", 1
            )
        }


    }

}

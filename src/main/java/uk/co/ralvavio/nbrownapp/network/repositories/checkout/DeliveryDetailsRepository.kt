/*
 * Loads the delivery details for checkout. When the mock environment flag is set, it reads a
 * bundled JSON asset instead of calling the API. Otherwise it calls the API through the shared
 * checkout launch helper.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import app.network.api.DeliveryDetailsApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class DeliveryDetailsRepository(private val service: DeliveryDetailsApi) : BaseCheckoutRepository() {

    fun fetchDeliveryDetails(callback: ResultCallback) {
        // Return mock data if running on mock PDS environment
        if (BaseCheckoutRepository.isMockPdsEnvironment) {
            val jsonData = readAssetFile("mock/delivery_details.json")
            // The mock JSON goes to DelayedSuccessCoroutine on the main dispatcher, and the early
            // return stops the network call from also running.
            CoroutineScope(Dispatchers.Main).launch { DelayedSuccessCoroutine(callback, jsonData) }
            return
        }

        // Timer name, non-fatal tag and a retry count of 1 are passed to the shared helper.
        launchWithNonFatalEvent(
            serviceCall = { service.getDeliveryDetails() },
            callback = callback,
            timerName = "delivery_details_call",
            nonFatalEvent = "delivery_details_service_error",
            retryCnt = 1
        )
    }

    companion object
}

/*
 * Turns a token delivered as a success result into a navigation request. The token becomes the
 * Authorization header, and sensor headers are added when the remote config flag
 * "androidAkamaiBmpEnabled" is on. The repository's executeServiceCall then runs the request on
 * the IO dispatcher and reports to the wrapped callback. Errors from the token step are passed to
 * the wrapped callback on the main dispatcher.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import app.brand.BrandHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.services.SensorDataHeaders

class DelegatingCallback constructor(
    private val repository: ApiRepository,
    private val callback: ResultCallback
) : ResultCallback<String> {

    override fun onError(code: Int, message: String) {
        CoroutineScope(Dispatchers.Main).launch { callback.onError(code, message) }
    }

    override fun onSuccess(response: String) {
        val headers = HashMap<String, String>()
        headers["Authorization"] = response

        val rep = RepositoryAccessor.repository

        if (rep.remoteConfig.getBoolean("androidAkamaiBmpEnabled")) {
            SensorDataHeaders.addHeaders(headers, true)
        }

        CoroutineScope(Dispatchers.Main).launch {
            // The lambda is only built here and is not invoked until executeServiceCall runs it on
            // the IO dispatcher, so the brand code and headers are read at that point.
            val request = {
                repository.service.getNavigation(BrandHelper.getCurrentBrandCode(), headers)
            }
            CoroutineScope(Dispatchers.IO).launch {
                repository.executeServiceCall(
                    request,
                    callback,
                    "navigation_service_error"
                )
            }
        }
    }
}

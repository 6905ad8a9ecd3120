/*
 * Loads the current brand's navigation tree in two network steps: first a token fetch launched on
 * an IO coroutine, then a navigation request that sends that token as a bearer header.
 * NavigationTokenCallback joins the two steps, turning a token success into the navigation call
 * and forwarding token errors. Every outcome reaches the caller's ResultCallback on the main
 * thread.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import app.brand.BrandHelper
import config2.OAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.services.OAuthTokenService
import uk.co.ralvavio.nbrownapp.network.services.SearchApi

class ApiRepository(private val service: SearchApi) : ApiResponseHandler() {

    val client: OAuthTokenService = OAuthTokenService()

    /**
     * Fetches a service token with [credentials], then the current brand's navigation tree; the
     * callback hears the outcome on the main thread.
     */
    fun loadCategories(credentials: OAuth, callback: ResultCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            client.fetchToken(credentials, NavigationTokenCallback(this@ApiRepository, callback))
        }
    }

    suspend fun fetchNavigation(token: String, callback: ResultCallback) {
        try {
            // execute() runs the request synchronously, so this must run off the main thread, as
            // NavigationTokenCallback ensures with Dispatchers.IO.
            val response = service.getNavigation(BrandHelper.getCurrentBrandCode(), mapOf("Authorization" to "Bearer $token")).execute()
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) callback.onSuccess(response.body()) else callback.onError(response.code(), ErrorCode.GENERAL_ERROR.message)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { callback.onError(ErrorCode.NETWORK_ERROR.code, ErrorCode.NETWORK_ERROR.message) }
        }
    }

    companion object {
    }

}

/** Passes the token on to the navigation request, or the token error to [callback] on the main thread. */
class NavigationTokenCallback(private val repository: ApiRepository, private val callback: ResultCallback) : ResultCallback {
    override fun onSuccess(data: Any?) {
        // data must be the token String; any other value, including null, makes this cast throw.
        CoroutineScope(Dispatchers.IO).launch { repository.fetchNavigation(data as String, callback) }
    }

    override fun onError(status: Int, message: String?) {
        CoroutineScope(Dispatchers.Main).launch { callback.onError(status, message) }
    }
}

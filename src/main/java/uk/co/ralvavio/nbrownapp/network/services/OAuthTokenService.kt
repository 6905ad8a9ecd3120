/*
 * Fetches and caches an OAuth access token for a search service. fetchToken first checks the
 * cached token with isTokenValid and returns it through the callback. Otherwise requestToken posts
 * the credentials as JSON, stamps the new token with a local creation time in seconds and stores
 * it. Failures are reported through onError with a code and a message.
 */
package uk.co.ralvavio.nbrownapp.network.services

import network.objects.searchservice.SearchServiceAuthRequest
import network.objects.searchservice.ServiceAuthToken
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke
import logging.Logger2
import config2.OAuth
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class OAuthTokenService {
    /**
     * This is the cached token. It is replaced only after a successful response with a non-empty
     * access_token.
     */
    var token: ServiceAuthToken? = null

    suspend fun fetchToken(creds: OAuth, listener: ResultCallback) {
        val accessToken = token?.access_token
        val created = token?.created
        val expiresIn = token?.expires_in?.toLong()

        // All three fields must be present. A token missing its expiry or creation time is always
        // re-requested.
        if (isTokenValid(accessToken, created, expiresIn)) {
            listener.onSuccess(token?.access_token ?: "")
        } else {
            requestToken(creds, listener)
        }
    }

    companion object {
        // the token counts as valid while more than 30 seconds of its lifetime remain
        fun isTokenValid(accessToken: String?, created: Long?, expiresIn: Long?): Boolean {
            val now = System.currentTimeMillis() / 1000

            if (accessToken != null && created != null && expiresIn != null) {
                val margin = 30
                // Example: created=1000 and expiresIn=3600. At now=4500, 4500-1000+30=3530<3600,
                // so the token is valid. At now=4570 the sum is 3600, which is not less, so a new
                // token is fetched.
                if (now - created + margin < expiresIn) {
                    return true
                }
            }

            return false
        }
    }

    private suspend fun requestToken(creds: OAuth, listener: ResultCallback) {
        // A new client is built for every token request. It shares no connection pool with other
        // clients.
        val client = OkHttpClient()

        var service_auth_request: SearchServiceAuthRequest = SearchServiceAuthRequest(client_id = creds.client_id,
                                                                                      client_secret = creds.client_secret,
                                                                                      provision_key = creds.provision_key,
                                                                                      authenticated_userid = creds.authenticated_userid,
                                                                                      grant_type = creds.grant_type)
        val json = GsonBuilder().disableHtmlEscaping().create().toJson(service_auth_request)
        val body: RequestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        // The path is appended directly after the port, so it must start with a slash.
        val url = creds.scheme + "://" + creds.host + ":" + creds.port + creds.path

        val request: Request = Request.Builder()
            .header("Content-Type", "application/json")
            .url(url)
            .post(body)
            .build()

        try {
            // execute blocks the current thread. use closes the response on every exit path,
            // including the return below.
            client.newCall(request).execute().use { response ->

            if (response.isSuccessful) {
                response.body?.let {
                    val jsonData = it.string()
                    if (jsonData != null) {
                        val newToken = Gson().fromJson(jsonData, ServiceAuthToken::class.java)

                        val now = System.currentTimeMillis() / 1000     // convert to seconds
                        // The server's response gives no creation time here. The local clock in
                        // seconds is used instead, matching the units isTokenValid compares
                        // against.
                        newToken.created = now

                        val access_token = newToken.access_token
                        // An empty or missing token reports code -1 and leaves the previous cached
                        // token in place.
                        if (access_token.isNullOrEmpty()) {
                            listener.onError(-1, "Sorry, something went wrong, please try again later")
                        } else {
                            this.token = newToken
                            listener.onSuccess(access_token)
                        }
                        // This inline return leaves requestToken entirely, so the error path below
                        // is skipped. These callbacks run on the calling thread, not on Main.
                        return
                    }
                }
            }
            // This is reached for a non-2xx status or a null body. The HTTP status code is passed
            // to onError.
            Logger2.d("oAuth failed. " + response.message + ", " + response.code)
            Dispatchers.Main {
                listener.onError(response.code, "Sorry, something went wrong, please try again later")
            }
            }
        } catch (ex: Exception) {
            // Network or parsing exceptions end here and are reported as code -12 on the main
            // dispatcher.
            Logger2.e(ex)
            Dispatchers.Main {
                listener.onError(-12, "Connection failed, please check your internet connection and try again")
            }
        }
    }
}

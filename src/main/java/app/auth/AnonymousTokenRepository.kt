/*
 * Reads a cached guest access token and requests fresh ones. loadAnonymousToken decodes the JSON
 * string stored under "anonymousAccessToken" with Moshi. fetchAnonymousToken takes the token
 * endpoint from the "tokenEndpointConfig" remote config value, picks the environment for the build
 * and backend target, and posts the client credentials. It stamps the result with its creation
 * time. Neither method writes to preferences, so storing a fetched token is left to the caller.
 */
package app.auth

import app.config2.EnvironmentsConfig
import app.network.api.AnonymousTokenApi
import checkout.ApiClientFactory
import com.squareup.moshi.Moshi
import storage.AttestationStore
import storage.SharedPrefsStore
import java.io.IOException
import uk.co.ralvavio.nbrownapp.checkout.data.objects.AnonymousUserAccessToken
import uk.co.ralvavio.nbrownapp.dev.BackendTarget
import uk.co.ralvavio.nbrownapp.dev.DevFlags
import uk.co.ralvavio.nbrownapp.dev.TestToolsSettings
import uk.co.ralvavio.nbrownapp.helpers.GsonProvider
import uk.co.ralvavio.nbrownapp.login.data.LoginDataSource
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.network.repositories.UrlUtils

class AnonymousTokenRepository(
    private val sharedPrefService: AttestationStore,
    loginRepo: LoginDataSource,
) :
    CheckoutRepository {

    /**
     * The store passed to the constructor must also be a SharedPrefsStore, or this cast throws
     * ClassCastException on each access.
     */
    val preferences: SharedPrefsStore get() = sharedPrefService as SharedPrefsStore

    override fun loadAnonymousToken(): AnonymousUserAccessToken? {
        // A missing key gives null without parsing, and syntactically malformed JSON raises
        // Moshi's JsonEncodingException, an IOException, which is also turned into null.
        return preferences.readString("anonymousAccessToken", null)?.let { json ->
            try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter = moshi.adapter<AnonymousUserAccessToken>(AnonymousUserAccessToken::class.java)
                jsonAdapter.fromJson(json)
            } catch (e: IOException) {
                null
            }
        }
    }

    /**
     * Requests a new guest token from the endpoint and client that remote config's tokenEndpointConfig names for
     * the back end in use, the same the bag's AuthInterceptor asks; null when none can be had.
     */
    fun fetchAnonymousToken(): AnonymousUserAccessToken? {
        val environment = try {
            // A missing, empty or unparsable config makes environment null, and the elvis return
            // below then ends the fetch with null.
            GsonProvider.getGson().fromJson(RepositoryAccessor.getRepository().remoteConfig.getString("tokenEndpointConfig"), EnvironmentsConfig::class.java)?.environment
        } catch (e: Exception) {
            null
        }
        // Release builds always use production. Debug builds follow
        // TestToolsSettings.backendTarget, and any target not listed falls to qa. A null entry for
        // the chosen environment returns null.
        val endPoint = (if (!DevFlags.isDebugBuild) environment?.production else when (TestToolsSettings.backendTarget) {
            BackendTarget.T16_BFFPREPROD -> environment?.preprod
            BackendTarget.NCFP -> environment?.ncfp
            BackendTarget.PROD_BFFPROD -> environment?.production
            else -> environment?.qa
        }) ?: return null
        val api = ApiClientFactory.createService(AnonymousTokenApi::class.java, UrlUtils.appendTrailingSlash("${endPoint.scheme}://${endPoint.host}${endPoint.path}")) as AnonymousTokenApi
        return try {
            // execute() runs synchronously and blocks the calling thread. An empty body, or a
            // token whose accessToken is null or empty, yields null. Created is in epoch seconds,
            // e.g. 12,345,678 ms becomes 12,345.
            api.requestAnonymousToken(endPoint.grantType, endPoint.scope, endPoint.clientId, endPoint.clientSecret).execute().body()?.string()
                ?.let { Moshi.Builder().build().adapter(AnonymousUserAccessToken::class.java).fromJson(it) }
                ?.takeIf { !it.accessToken.isNullOrEmpty() }
                ?.copy(created = System.currentTimeMillis() / 1000)
        } catch (e: Exception) {
            null
        }
    }

    companion object
}

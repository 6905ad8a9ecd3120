/*
 * Decides whether the user must log in again by checking a local feature switch, the stored token
 * state and a remote config flag. It gets the token state from a ConfigService reached through
 * WeakInstanceProvider. With a refresh token present, an offline token and the remote flag on, it
 * blocks while a background soft login runs and returns that login's Boolean result. A stored
 * token that is not offline gives true. getAccountRef reads the account reference from
 * LoginHelperHolder's session state.
 */
package uk.co.ralvavio.nbrownapp.login.data

import android.content.Context
import compat.LoginCompat
import kotlinx.coroutines.runBlocking
import remoteconfig.RemoteConfigService
import remoteconfig.RemoteConfigServiceImpl
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.ResultContinuationCallback
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.suspendCoroutine

class OfflineTokenChecker(
    val context: Context,
    private val remoteConfigService: RemoteConfigService
) : LoginDataSource {

    /**
     * This is the shared LoginStateHolder from RemoteConfigHolder, and its active flag gates the
     * whole check.
     */
    private val featureFlags = RemoteConfigHolder.getInstance()

    fun shouldUseOfflineToken(): Boolean {

        var shouldForceLogin :Boolean
        shouldForceLogin = false

        // When the switch is off, the method returns false without reading any token state.
        if (!featureFlags.active) {
            return shouldForceLogin
        }

        var refreshToken: String?
        val tokenState = context?.let {
            WeakInstanceProvider.getInstance(it)
        }?.getTokenState()

        // If there is no token state, for example with a null context, the result stays false.
        if (tokenState !== null) {

            refreshToken = tokenState.getRefreshToken()

            // If there is no refresh token, the result stays false whether or not the token is
            // offline.
            if (refreshToken != null) {

                // The flag is read through the concrete RemoteConfigServiceImpl, so the injected
                // service must be that type. A soft login runs only when the flag is on and the
                // token is offline.
                if ((remoteConfigService as RemoteConfigServiceImpl).remoteConfig.getBoolean("feature_keycloak_offline_token") && tokenState.isOfflineToken()) {
                    // runBlocking holds the calling thread until the continuation is resumed, and
                    // the resumed Boolean becomes the method's result.
                    shouldForceLogin = runBlocking(EmptyCoroutineContext) {
                        // The context must be the MainApplication instance, or this cast chain
                        // fails.
                        val application = (context as LoginCompat) as MainApplication
                        // The continuation is handed to softLogin through
                        // ResultContinuationCallback, and the coroutine stays suspended until it
                        // is resumed.
                        suspendCoroutine { cont: Continuation<Boolean> ->
                            LoginHelperHolder.getInstance().softLogin(
                                application, isBackgroundRenewal = true,
                                resultCallback = ResultContinuationCallback(cont)
                            )

                        }
                    } as Boolean

                } else if (!tokenState.isOfflineToken()) {
                    // Stored token is not an offline token: force a new login
                    shouldForceLogin = true
                }
            }

        }

        // The result is true only for a stored non-offline token or for a soft login that yields
        // true, and false otherwise.
        return shouldForceLogin
    }

    /**
     * This returns null while the session state holds no value.
     */
    override fun getAccountRef(): String? = LoginHelperHolder.getInstance().sessionState.value?.accountRef
}

/*
 * Keeps the signed-in state as two LiveData objects: an auth result and a session data-layer
 * object. Many alias properties return one of these same two objects. A soft login reads the
 * stored credentials, then either launches a token-refresh coroutine or posts a signed-out result;
 * after a successful login, onLoginSuccess posts a signed-in result and reschedules a WorkManager
 * refresh. The validity checks read authState first, then the stored credentials and a
 * remote-config flag. logOut and signOut both reset the session, account state and credentials and
 * call clearSession; signOut also opens the login screen.
 */
package uk.co.ralvavio.nbrownapp.helpers.loginHelpers

import android.app.ActivityManager
import android.content.Context
import android.content.ComponentName
import android.content.Intent
import android.webkit.CookieManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as n0_2
import androidx.lifecycle.map
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.medallia.digital.mobilesdk.MedalliaDigital

import java.util.concurrent.TimeUnit

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import uk.co.ralvavio.nbrownapp.auth.data.AccountStateHolder
import uk.co.ralvavio.nbrownapp.auth.data.AuthMarker

import checkout.ServiceDataLayerObject
import app.prefs.PrefsHelper
import app.config.FeatureFlags
import app.config.AnalyticsEventData
import analytics.AnalyticsProvider
import userdata.MedalliaUserDataFactory
import logging.Logger2
import uk.co.ralvavio.nbrownapp.AppAccess
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.auth.data.GuestSessionState
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.RefreshTokenWorker
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.login.data.LoginStateHolder
import uk.co.ralvavio.nbrownapp.login.data.WeakInstanceProvider
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginAction
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginIntents

/** The signed-in state; callers that named it LoginHelper2 or LoginUserHelper use the aliases below. */
class LoginHelper(){
    /**
     * Null until the first post, so every reader here treats null as signed out.
     */
    val authState = n0_2<LoginResultObject?>(null)
    val sessionState = n0_2(ServiceDataLayerObject())
    var isLoggingOut = false
    var showLoginOnResume = false
    /**
     * Each alias getter returns the same MutableLiveData instance, so a write through any alias
     * reaches observers of all of them.
     */
    val loginResult get() = authState
    val serviceDataLiveData get() = sessionState
    val user get() = sessionState
    val accountData get() = sessionState
    val accountLiveData get() = sessionState
    val loginData get() = sessionState
    val loginModel get() = sessionState
    val dataLayerLiveData get() = sessionState
    val loginState get() = authState
    /**
     * Derived from authState, so both a null result and isLoggedIn = false map to false.
     */
    val userLoggedIn: LiveData<Boolean> = authState.map { it?.isLoggedIn == true }

    /**
     * Lead times in milliseconds (five minutes and one minute) that scheduleTokenRefresh subtracts
     * from the time left before expiry.
     */
    val maxRefreshLeadMillis = 300_000
    val minRefreshLeadMillis = 60_000

    init {
        // Each new instance starts its own collector on the Default dispatcher; the scope is not
        // stored, so nothing in this class cancels it.
        CoroutineScope(Dispatchers.Default).launch { CollectLoginStatus(this@LoginHelper).collect() }
    }




    fun softLogin(context: Context, isBackgroundRenewal: Boolean, resultCallback: ResultCallback?) {
        val credentials = WeakInstanceProvider.getInstance(context).getCredentials()
        val validCredentials = credentials.isAuthorized
        val refreshToken = credentials.refreshToken
        val accessToken = credentials.accessToken
        // All three must hold; if any token is null, control takes the signed-out branch even when
        // isAuthorized is true.
        if (validCredentials && refreshToken != null && accessToken != null) {

            // A mutable holder shared with the refresh coroutine; its element starts as null.
            val didLogInCorrectly = kotlin.jvm.internal.Ref.ObjectRef<String?>()
            // softLogin returns before the refresh finishes; the callback is handed to the
            // coroutine rather than called here.
            CoroutineScope(Dispatchers.Default).launch { TokenRefreshCoroutine(credentials, isBackgroundRenewal, didLogInCorrectly, context, this@LoginHelper, resultCallback).run() }

        } else {
            Logger2.d("soft login failed, no credentials")
            // postValue can run from any thread but is applied later on the main thread, so
            // isLoggedIn() called right after may still read the old value.
            authState.postValue(LoginResultObject(isLoggedIn = false))
            val loginState = LoginStateHolder.getInstance()
            loginState.active = false
            loginState.token = null
            // With a null callback the failure is reported only through authState and
            // LoginStateHolder.
            if (resultCallback != null) {
                resultCallback.onError(ErrorCode.UNAUTHORIZED_ERROR.code, ErrorCode.UNAUTHORIZED_ERROR.message)
            }
        }
    }

    companion object {
        /** Both start null until assigned, so readers must check. */
        @JvmField var dataStore: LoginHelper? = null
        @JvmField var authSession: AuthMarker? = null

        /**
         * Delegates to the holder, so getInstance, instance and the aliases all resolve to the
         * holder's object.
         */
        @JvmStatic fun getInstance(): LoginHelper = LoginHelperHolder.getInstance()

        val instance: LoginHelper @JvmName("instanceValue") get() = getInstance()

        /**
         * Because this takes the default context, it can block the caller in the same way as
         * isOfflineTokenValid.
         */
        @JvmStatic fun canSoftLogin(helper: LoginHelper): Boolean = helper.canAutoLogin()

        /**
         * Cancels the unique "RefreshTokenWorker" work if it exists.
         */
        fun cancelRefreshWork(context: Context) {
            // The name must match the one used by enqueueUniqueWork in scheduleTokenRefresh, or
            // this cancels nothing.
            WorkManager.getInstance(context).cancelUniqueWork("RefreshTokenWorker")
        }

        fun logSignInEvent(success: Boolean) {
            val analyticsProvider = AnalyticsProvider.getInstance()
            // The category event depends on success, but the sign_in_click event below is tracked
            // in both cases.
            if (success) {
                analyticsProvider.logCategoryEvent(
                    "success",
                    "sign in",
                )
            } else {
                analyticsProvider.logCategoryEvent(
                    "failed",
                    "sign in",
                )
            }
            AnalyticsProvider.getInstance().trackEvent(
                AnalyticsEventData("sign_in_click")
            )
        }

        fun clearSession() {
            val cookieManager = CookieManager.getInstance()
            // A null callback means no completion is reported; cookie removal runs asynchronously.
            cookieManager.removeAllCookies(null)
            val firebaseAnalytics = AnalyticsProvider.getInstance().firebaseAnalytics
            firebaseAnalytics?.resetAnalyticsData()
            val loginState = LoginStateHolder.getInstance()
            loginState.active = false
            loginState.token = null
            val analyticsProvider = AnalyticsProvider.getInstance()
            // Resets the default Logged_In parameter so later analytics events are tagged as
            // signed out.
            val bundle = androidx.core.os.bundleOf(Pair("Logged_In", "false"))
            analyticsProvider.firebaseAnalytics?.setDefaultEventParameters(bundle)
            AnalyticsProvider.getInstance().setUserProperties(null)

        }

    }

    /**
     * Checks to see if our encrypted offline token is valid.
     */
    fun isOfflineTokenValid(context: Context? = AppAccess.application.applicationContext): Boolean{
        // Depends on authState, so this returns false before any login result has been posted.
        if (!isLoggedIn()) {
            return false
        }
        var isValid = false
        if (context != null) {
            val credentials = WeakInstanceProvider.getInstance(context).getCredentials()
            if (credentials.refreshToken != null) {
                // If the flag is on and the tokens need a refresh, the calling thread blocks until
                // AwaitLoginResult completes, and that result decides validity.
                if (RepositoryAccessor.getRepository().remoteConfig.getBoolean("feature_keycloak_offline_token") && credentials.needsTokenRefresh) {
                    isValid = runBlocking(EmptyCoroutineContext) { AwaitLoginResult().await().isLoggedIn }
                } else if (!credentials.needsTokenRefresh) {
                    isValid = true
                }
            }
        }
        return isValid
    }

    /** A soft login can run when the user is signed in and the stored tokens are still usable. */
    fun canAutoLogin(): Boolean = isOfflineTokenValid()

    /** Signed in with stored tokens that signed-in calls can still use. */
    fun isLoggedIn(context: Context?): Boolean = isOfflineTokenValid(context)

    /** Blocks until a soft login has renewed the tokens and reloaded the account details. */
    fun refreshLoginModel() {
        // The login result is discarded; callers only wait for the refresh to finish.
        runBlocking { AwaitLoginResult().await() }
    }

    /** The same state, for callers that read it as a property. */
    val isLoggedIn: Boolean @JvmName("loggedIn") get() = isLoggedIn()

    /**
     * The JVM name differs from the property getter's name, loggedIn, so the two do not clash for
     * Java callers.
     */
    @JvmName("isLoggedIn")
    fun isLoggedIn(): Boolean {
        return authState.value?.isLoggedIn ?: false
    }

    fun logOut(context: Context) {
        // Set to true here, while signOut sets it to false; other code reading this flag sees
        // which path ran.
        isLoggingOut = true
        sessionState.postValue(ServiceDataLayerObject())
        (authSession as? AccountStateHolder)?.accountState?.value = GuestSessionState
        authState.postValue(LoginResultObject(isLoggedIn = false))
        val loginState = LoginStateHolder.getInstance()
        loginState.active = false
        loginState.token = null
        WeakInstanceProvider.getInstance(context).clearCredentials(SignOutAction(context), context)
        clearSession()
        // The cart is cleared only when native checkout is enabled.
        if (FeatureFlags.isNativeCheckoutEnabled()) {
            BagUtils.getInstance().clearCart()
        }
    }

    /**
     * Signs the user out and opens the login screen. Does nothing without a context.
     */
    fun signOut(context: Context?) {
        context?.let {
            // setValue below applies at once and, per LiveData rules, must run on the main thread.
            isLoggingOut = false
            sessionState.setValue(ServiceDataLayerObject())
            (authSession as? AccountStateHolder)?.accountState?.value = GuestSessionState
            WeakInstanceProvider.getInstance(it).clearCredentials(SignOutFallbackAction(it), it)
            AnalyticsProvider.getInstance().trackEvent(
                AnalyticsEventData("sign_out_click")
            )
            clearSession()

            it.startActivity(
                LoginIntents.createIntent(it, null, LoginAction.LOGOUT)
            )
            if (it.getString(R.string.medallia_api_key) != null) {
                // With null user data, no Medallia parameters are set.
                val userData = MedalliaUserDataFactory().createUserData()
                if (userData != null) {
                    // Each user data value is passed to Medallia under an empty key.
                    for (pair in userData.toPairs()) {
                        MedalliaDigital.setCustomParameter("", pair.second)
                    }
                }
            }
        }
    }

    fun onLoginSuccess(context: Context) {
        isLoggingOut = false
        logSignInEvent(true)
        authState.postValue(LoginResultObject(isLoggedIn = true))
        // Cancelling first, then scheduling, gives the new session a fresh refresh request.
        cancelRefreshWork(context)
        scheduleTokenRefresh(context, false)
    }

    /**
     * While the app is in the foreground, either starts a background renewal or enqueues a
     * [RefreshTokenWorker] that runs before the access token expires. Without a future access
     * token expiry, the refresh token expiry stored in shared preferences is used. The worker
     * runs [maxRefreshLeadMillis] before expiry, or [minRefreshLeadMillis] when no more than
     * [maxRefreshLeadMillis] is left.
     */
    fun scheduleTokenRefresh(context: Context, isBackgroundRenewal: Boolean) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = activityManager.runningAppProcesses
        var isAppInForeground = false

        // Foreground means that some process at IMPORTANCE_FOREGROUND lists this app's package;
        // when none does, nothing is scheduled or renewed.
        for (process in processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (packageName in process.pkgList) {
                    if (packageName == context.packageName) {
                        isAppInForeground = true
                        break
                    }
                }
            }
        }

        if (isAppInForeground) {
            if (isBackgroundRenewal) {
                // A background renewal skips the worker and refreshes at once on the main
                // dispatcher.
                CoroutineScope(Dispatchers.Main).launch { RefreshLoginCoroutine(this@LoginHelper, context).invoke() }
            } else {
                val accessTokenExpiry = WeakInstanceProvider.getInstance(context).getCredentials().accessTokenExpirationTime
                // Example: an expiry 20 minutes away gives 1,200,000 ms; that is above 300,000, so
                // the lead is 300,000 and the worker waits 900,000 ms.
                val refreshTime = if (accessTokenExpiry != null && accessTokenExpiry > System.currentTimeMillis()) {
                    accessTokenExpiry - System.currentTimeMillis()
                } else {
                    // The stored value is treated as seconds remaining and multiplied by 1000; the
                    // default of 600 gives 600,000 ms, which leads to a 300,000 ms delay.
                    PrefsHelper.getLong(
                        context,
                        "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2",
                        "KEY_FOR_REFRESH_TOKEN_EXPIRY",
                        600L,
                    ) * 1000
                }

                // Example: 240,000 ms left is at most 300,000, so the lead drops to 60,000 and the
                // delay is 180,000 ms.
                val maxLeadTime = if (refreshTime <= maxRefreshLeadMillis) {
                    minRefreshLeadMillis
                } else {
                    maxRefreshLeadMillis
                }

                val refreshTokenTime = refreshTime - maxLeadTime

                // If 60,000 ms or less is left, the delay is zero or negative and no work is
                // enqueued.
                if (refreshTokenTime > 0) {
                    // The worker runs only on a network that is not roaming.
                    val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_ROAMING).build()
                    val refreshTokenWorkRequest = OneTimeWorkRequestBuilder<RefreshTokenWorker>()
                        .setConstraints(constraints)
                        .setInitialDelay(refreshTokenTime, TimeUnit.MILLISECONDS)
                        .build()
                    // APPEND_OR_REPLACE chains this request after unfinished work of the same
                    // name, or replaces that work if it has failed or been cancelled.
                    WorkManager.getInstance(context).enqueueUniqueWork("RefreshTokenWorker", ExistingWorkPolicy.APPEND_OR_REPLACE, refreshTokenWorkRequest)
                }
            }
        }
    }
}

/** Older names callers use for the same helper. */
typealias LoginHelper2 = LoginHelper
typealias LoginUserHelper = LoginHelper

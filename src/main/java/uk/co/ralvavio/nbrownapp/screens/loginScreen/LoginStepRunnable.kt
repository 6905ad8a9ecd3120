/*
 * Carries out LoginActivity's login or logout flow in steps chosen by the step number, each run as
 * a Runnable on the activity's executor. Step 1 builds an AppAuth authorization request and stores
 * it in loginResult: a login request with prompt=login, or a logout request aimed at the sign-out
 * endpoint. It then installs a new readyLatch and queues step 2. Step 2, which covers any number
 * other than 0 and 1, turns that request into a Custom Tabs intent, stores it in logoutResult and
 * counts the latch down. Step 0 waits on the latch, then builds the final intent and launches it
 * through one of the activity's launchers.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import androidx.browser.customtabs.CustomTabsIntent as TabIntent
import net.openid.appauth.AuthorizationRequest as AuthRequest
import net.openid.appauth.AuthorizationServiceConfiguration as ServiceEndpoints
import net.openid.appauth.Preconditions as Checks
import logging.Logger2
import app.content.model.AnalyticsErrorLogger
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.TextUpdateScheduler
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Runs one step of the login flow for [LoginActivity] on its executor.
 */
class LoginStepRunnable(
    val activity: LoginActivity,
    val step: Int
) : Runnable {

    override fun run() {
        when (step) {
            // Launch the authorization intent once the custom tab session is prepared
            0 -> {
                try {
                    // Blocks until step 2 counts this latch down. An interrupt is swallowed and
                    // the step carries on, in which case logoutResult may still be null and the
                    // browser fallback below is used.
                    activity.readyLatch.await()
                } catch (e: InterruptedException) {
                }

                // Without a sessionManager there is no intent to launch.
                var intent: Intent? = null
                val sessionManager = activity.sessionManager
                if (sessionManager != null) {
                    // loginResult holds the AuthorizationRequest stored by step 1. logoutResult
                    // holds the CustomTabsIntent stored by step 2, or null.
                    val authRequest = activity.loginResult.get() as AuthRequest
                    val tabIntent = activity.logoutResult.get() as TabIntent?
                    // AppAuth wraps the browser intent and the request in its
                    // AuthorizationManagementActivity; without a tab intent it picks the browser.
                    intent = if (tabIntent != null) sessionManager.getAuthorizationRequestIntent(authRequest, tabIntent)
                    else sessionManager.getAuthorizationRequestIntent(authRequest)
                }

                // A LOGIN parent launches through logoutLauncher and any other parent through
                // browserLauncher. intent!! requires that sessionManager was non-null above.
                if (activity.parentName == LoginAction.LOGIN.toString())
                    activity.logoutLauncher.launch(intent!!)
                else
                    activity.browserLauncher.launch(intent!!)
            }

            // Build the login or logout request, then prepare the custom tab session
            1 -> {
                // A missing redirect URL is logged here and the step ends.
                if (activity.authConfig?.redirectUrl == null) {
                    Logger2.logError("unable to get keycloak redirect url from firebase")
                    AnalyticsErrorLogger.logNonFatal(
                        "ui_sign_in_network_error",
                        "Error",
                        Exception("unable to get keycloak redirect url from firebase")
                    )
                    return
                }
                // parentName chooses the branch. LOGIN's string builds a login request, LOGOUT's
                // string builds a logout request, and any other value only logs a non-fatal error.
                val isParentLoginTab = activity.parentName == LoginAction.LOGIN.toString()
                val authRequestRef = activity.loginResult
                val sessionIdRef = activity.sessionState
                val scopes = activity.scopes

                if (isParentLoginTab) {
                    // The existing session is cleared through loginDataSource before the new
                    // request is built. The call is skipped when loginDataSource is null.
                    activity.loginDataSource?.clearSession(
                        ClearSessionAction(activity),
                        activity
                    )

                    // sessionState supplies the client id argument, cast to String. "code" selects
                    // the authorization-code response type.
                    val baseRequest = AuthRequest.Builder(
                        activity.authRequest,
                        sessionIdRef.get() as String,
                        "code",
                        Uri.parse(activity.authConfig!!.redirectUrl)
                    ).apply {
                        setScopes(scopes)
                        val params = activity.authConfig?.additionalParameters
                        // Entries may hold null here. setAdditionalParameters below drops them, so
                        // only present values are sent. Example: with sidedoor null and bau_reg
                        // "true", the request carries trading_title, trading_title_name and
                        // bauReg.
                        val paramsMap = mutableMapOf(
                            "trading_title" to params?.trading_title,
                            "trading_title_name" to params?.trading_title_name,
                            "sidedoor" to params?.sidedoor
                        )

                        // Add optional parameters
                        if (params?.bau_reg == "true") {
                            paramsMap["bauReg"] = "true"
                        }

                        setAdditionalParameters(paramsMap.filterValues { it != null }.mapValues { it.value!! })
                        // The check runs on a literal and always passes. prompt=login asks the
                        // OpenID provider to re-authenticate the user even if a session already
                        // exists.
                        Checks.checkNotEmpty("login", "prompt must be null or non-empty")
                        setPrompt("login")
                    }

                    authRequestRef.set(baseRequest.build())
                } else if (activity.parentName == LoginAction.LOGOUT.toString()) {
                    val text = activity.getString(R.string.logout_starting)
                    // Shows the logout status text on the loading title through
                    // TextUpdateScheduler.
                    TextUpdateScheduler.scheduleTextUpdate(activity.binding.titleLoading, text)

                    // The logout reuses an authorization request. Its configuration's
                    // authorization endpoint is baseUrl plus signoutEndpoint, so the browser opens
                    // the sign-out page. The token endpoint is baseUrl plus tokenEndpoint. A null
                    // part is concatenated as the text "null".
                    val authServiceConfig = ServiceEndpoints(
                        Uri.parse(
                            activity.authConfig?.baseUrl + activity.authConfig?.signoutEndpoint
                        ),
                        Uri.parse(
                            activity.authConfig?.baseUrl + activity.authConfig?.tokenEndpoint
                        )
                    )

                    val baseRequest = AuthRequest.Builder(
                        authServiceConfig,
                        sessionIdRef.get() as String,
                        "code",
                        Uri.parse(activity.authConfig!!.redirectUrl)
                    ).apply {
                        setScopes(scopes)
                        // post_logout_redirect_uri sends the same redirect URL, so the browser
                        // returns there after sign-out. Null entries are filtered out below.
                        val params = mapOf(
                            "post_logout_redirect_uri" to activity.authConfig?.redirectUrl,
                            "sidedoor" to activity.authConfig?.additionalParameters?.sidedoor
                        )

                        setAdditionalParameters(params.filterValues { it != null }.mapValues { it.value!! })
                    }

                    authRequestRef.set(baseRequest.build())
                } else {
                    AnalyticsErrorLogger.logNonFatal(
                        "ui_sign_in_network_login",
                        "Error",
                        Exception("Sign In Failed, Auth Request not created, signInOut value is invalidValue: ${activity.parentName}")
                    )
                }
                // A fresh latch with count 1 is installed before step 2 is queued, so step 2
                // counts down this latch and a step 0 reading it afterwards waits for the tab
                // intent. The earlier return for a missing redirect URL skips both of these lines.
                activity.readyLatch = CountDownLatch(1)
                // If executor is null, step 2 is never queued and the latch stays at 1.
                activity.executor?.execute(LoginStepRunnable(activity, 2))
            }

            // Open a custom tab session that pre-loads the authorization URI
            else -> {
                // Requires a non-null sessionManager and the request that step 1 stored in
                // loginResult.
                val sessionManager = activity.sessionManager!!
                val uri = (activity.loginResult.get() as AuthRequest).toUri()
                // AppAuth's tab manager opens a Custom Tabs session and prefetches the URI with
                // mayLaunchUrl before building the intent.
                activity.logoutResult.set(sessionManager.createCustomTabsIntentBuilder(uri).build())
                // Releases step 0, which waits on this latch before launching.
                activity.readyLatch.countDown()
            }
        }
    }

}

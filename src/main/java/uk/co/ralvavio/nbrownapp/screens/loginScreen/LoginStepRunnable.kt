package uk.co.ralvavio.nbrownapp.screens.loginScreen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import appauth.AuthRequest
import appauth.AuthRequestBuilder
import appauth.Checks
import appauth.ExtraParams
import appauth.ScopeJoiner
import appauth.ServiceEndpoints
import authlog.AuthLogger
import customtabs.TabCallback
import customtabs.TabClient
import customtabs.TabIntent
import customtabs.TabIntentBuilder
import customtabs.TabSession
import net.openid.appauth.AuthorizationManagementActivity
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

    /**
     * Step 1 builds the request and queues step 2. Step 2 prepares the tab session and releases
     * readyLatch. Step 0 waits on that latch and launches. Any step other than 0 or 1 runs the
     * tab-session branch.
     */
    override fun run() {
        when (step) {
            // Launch the authorization intent once the custom tab session is prepared
            0 -> {
                try {
                    // Blocks until step 2 counts down readyLatch. If the wait is interrupted,
                    // execution continues anyway.
                    activity.readyLatch.await()
                } catch (e: InterruptedException) {
                }

                // With no sessionManager, intent stays null and is still handed to a launcher
                // below.
                var intent: Intent? = null
                val sessionManager = activity.sessionManager
                if (sessionManager != null) {
                    val authRequest = activity.loginResult.get() as AuthRequest
                    // logoutResult holds the tab intent stored by step 2.
                    val tabIntent = activity.logoutResult.get() as TabIntent?
                    if (sessionManager.disposed) {
                        throw IllegalStateException("Service has been disposed and rendered inoperable")
                    }
                    val browser = sessionManager.browser ?: throw ActivityNotFoundException()
                    val uri = authRequest.toUri()
                    val useCustomTab = browser.useCustomTab
                    // The custom tab intent is used only when the browser supports it; otherwise a
                    // plain VIEW intent is used. The !! relies on step 2 having stored an intent.
                    val browserIntent: Intent = if (useCustomTab) {
                        tabIntent!!.intent
                    } else {
                        Intent("android.intent.action.VIEW")
                    }
                    // setPackage limits resolution to the chosen browser.
                    browserIntent.setPackage(browser.packageName)
                    browserIntent.setData(uri)
                    AuthLogger.debug(
                        "Using %s as browser for auth, custom tab = %s",
                        browserIntent.getPackage(),
                        useCustomTab.toString()
                    )
                    val context = sessionManager.context
                    // The browser intent is wrapped in AuthorizationManagementActivity along with
                    // the request as JSON. Completion and cancel intents are left null.
                    val managementIntent = Intent(context, AuthorizationManagementActivity::class.java)
                    managementIntent.putExtra("authIntent", browserIntent)
                    managementIntent.putExtra("authRequest", authRequest.toJson().toString())
                    managementIntent.putExtra("completeIntent", null as Parcelable?)
                    managementIntent.putExtra("cancelIntent", null as Parcelable?)
                    intent = managementIntent
                }

                // A LOGIN parent goes through logoutLauncher; any other parent goes through
                // browserLauncher.
                if (activity.parentName == LoginAction.LOGIN.toString())
                    activity.logoutLauncher.launch(intent)
                else
                    activity.browserLauncher.launch(intent)
            }

            // Build the login or logout request, then prepare the custom tab session
            1 -> {
                // A missing redirect URL is only logged here; execution continues.
                if (activity.authConfig?.getRedirectUrl() == null) {
                    Logger2.logError("unable to get keycloak redirect url from firebase")
                    AnalyticsErrorLogger.logNonFatal(
                        "ui_sign_in_network_error",
                        "Error",
                        Exception("unable to get keycloak redirect url from firebase")
                    )
                }
                val isParentLoginTab = activity.parentName == LoginAction.LOGIN.toString()
                val authRequestRef = activity.loginResult
                val sessionIdRef = activity.sessionState
                val scopes = activity.scopes

                if (isParentLoginTab) {
                    // The existing session is cleared before the new login request is built.
                    activity.loginDataSource?.clearSession(
                        ClearSessionAction(activity),
                        activity
                    )

                    val baseRequest = AuthRequestBuilder(
                        activity.config,
                        sessionIdRef.get() as String?,
                        "code",
                        Uri.parse(activity.authConfig!!.getRedirectUrl())
                    ).apply {
                        scope = ScopeJoiner.join(scopes)
                        val params = activity.authConfig?.getAdditionalParameters()
                        val paramsMap = mutableMapOf(
                            "trading_title" to params?.getTradingTitle(),
                            "trading_title_name" to params?.getTradingTitleName(),
                            "sidedoor" to params?.getSidedoor()
                        )

                        // Add optional parameters
                        if (params?.getBauReg() == "true") {
                            paramsMap["bauReg"] = "true"
                        }

                        additionalParameters = ExtraParams.check(
                            paramsMap,
                            AuthRequest.BUILT_IN_PARAMS
                        )
                        // prompt=login is sent on every login request.
                        Checks.notEmpty("prompt must be null or non-empty", "login")
                        prompt = "login"
                    }

                    authRequestRef.set(baseRequest.build())
                } else if (activity.parentName == LoginAction.LOGOUT.toString()) {
                    val text = activity.getString(R.string.logout_starting)
                    TextUpdateScheduler.scheduleTextUpdate(activity.binding.titleLoading, text)

                    val authServiceConfig = ServiceEndpoints(
                        Uri.parse(
                            activity.authConfig?.getBaseUrl() + activity.authConfig?.getSignoutEndpoint()
                        ),
                        Uri.parse(
                            activity.authConfig?.getBaseUrl() + activity.authConfig?.getTokenEndpoint()
                        )
                    )

                    val baseRequest = AuthRequestBuilder(
                        authServiceConfig,
                        sessionIdRef.get() as String?,
                        "code",
                        Uri.parse(activity.authConfig!!.getRedirectUrl())
                    ).apply {
                        scope = ScopeJoiner.join(scopes)
                        val params = mapOf(
                            "post_logout_redirect_ur" to activity.authConfig?.getAdditionalParameters()?.getTradingTitleName(),
                            "sidedoor" to activity.authConfig?.getAdditionalParameters()?.getSidedoor()
                        )

                        additionalParameters = ExtraParams.check(
                            params,
                            AuthRequest.BUILT_IN_PARAMS
                        )
                    }

                    authRequestRef.set(baseRequest.build())
                } else {
                    AnalyticsErrorLogger.logNonFatal(
                        "ui_sign_in_network_login",
                        "Error",
                        Exception("Sign In Failed, Auth Request not created, signInOut value is invalidValue: ${activity.parentName}")
                    )
                }
                // A fresh latch is created before step 2 is queued, so step 0 waits for this
                // round's tab and not an earlier one.
                activity.readyLatch = CountDownLatch(1)
                activity.executor?.execute(LoginStepRunnable(activity, 2))
            }

            // Open a custom tab session that pre-loads the authorization URI
            else -> {
                val sessionManager = activity.sessionManager!!
                val args = arrayOf((activity.loginResult.get() as AuthRequest).toUri())
                if (sessionManager.disposed) {
                    throw IllegalStateException("Service has been disposed and rendered inoperable")
                }
                val tabManager = sessionManager.tabManager
                val clientLatch = tabManager.clientLatch
                try {
                    // Waits at most one second for the browser connection, then continues with
                    // whatever client is present. On interruption it counts down so other waiters
                    // are not held.
                    clientLatch.await(1L, TimeUnit.SECONDS)
                } catch (e: InterruptedException) {
                    AuthLogger.getInstance().log(4, null, "Interrupted while waiting for browser connection")
                    clientLatch.countDown()
                }

                var session: TabSession? = null
                val client = tabManager.clientRef.get() as TabClient?
                if (client != null) {
                    val callback = TabCallback(client, null)
                    val service = client.service
                    val newSession: TabSession? = try {
                        // A false return and a RemoteException both mean no session is created.
                        if (service.newSession(callback)) {
                            TabSession(service, callback, client.componentName, null)
                        } else {
                            null
                        }
                    } catch (e: RemoteException) {
                        null
                    }
                    if (newSession == null) {
                        AuthLogger.getInstance().log(5, null, "Failed to create custom tabs session through custom tabs client")
                    } else {
                        val otherLikelyBundles = Collections.emptyList<Bundle>()
                        val uri = args[0]
                        val extras = Bundle()
                        val sessionId = newSession.id
                        // The session id goes under the Custom Tabs session extra key so the
                        // browser ties the prefetch to this session.
                        if (sessionId != null) {
                            extras.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId)
                        }
                        try {
                            // mayLaunchUrl is only a prefetch hint, so a failure is ignored.
                            newSession.service.mayLaunchUrl(newSession.callback, uri, extras, otherLikelyBundles)
                        } catch (e: RemoteException) {
                        }
                        session = newSession
                    }
                }
                val sessionResult = TabIntentBuilder(session)
                activity.logoutResult.set(sessionResult.build())
                // Counted down last, after logoutResult is set, so step 0 always reads this
                // round's intent.
                activity.readyLatch.countDown()
            }
        }
    }

}

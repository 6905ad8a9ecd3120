/*
 * Gathers the static helpers behind the sign-in screen: starting the sign-in steps, building the
 * AppAuth client, reading redirect and endpoint settings from remote config, and pulling the
 * customer account id out of an access token's payload. After a token arrives, onLoginSuccess
 * records the user with analytics and session tools, stores the token response and credentials,
 * then requests the customer details. saveAccountDetails turns those details into session-state,
 * analytics and account-state values. The companion's authData field is its only mutable state,
 * and it must already be set when saveAccountDetails runs for the account state to be filled.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import android.content.Context
import androidx.activity.result.ActivityResult
import uk.co.ralvavio.nbrownapp.R

import androidx.core.os.bundleOf

import com.soltefen.mobile.Glassbox
import com.squareup.moshi.Moshi

import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse
import net.openid.appauth.browser.BrowserAllowList
import net.openid.appauth.browser.VersionedBrowserMatcher
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import okio.ByteString.Companion.decodeBase64

import analytics.AnalyticsProvider
import analytics.UserProperties

import account.CustomerDetails

import checkout.ServiceDataLayerObject

import tracking.AccountNumberTracker
import tracking.EventState

import app.content.model.AnalyticsErrorLogger

import java.io.IOException
import java.time.format.DateTimeFormatter

import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

import keycloak.config.KeycloakEndpointConfig
import keycloak.config.KeycloakEndpointModel
import keycloak.config.RedirectUrls

import uk.co.ralvavio.nbrownapp.auth.data.AccountStateHolder
import uk.co.ralvavio.nbrownapp.auth.data.Address2 as Address
import uk.co.ralvavio.nbrownapp.auth.data.AgreementStatus
import uk.co.ralvavio.nbrownapp.auth.data.ArrearsStatus
import uk.co.ralvavio.nbrownapp.auth.data.LoggedInAccount
import uk.co.ralvavio.nbrownapp.auth.data.MarketingOptInStatus
import uk.co.ralvavio.nbrownapp.dev.BackendTarget
import uk.co.ralvavio.nbrownapp.dev.DevFlags as DebugFlags
import uk.co.ralvavio.nbrownapp.dev.TestToolsSettings
import uk.co.ralvavio.nbrownapp.helpers.CredentialsHelper
import uk.co.ralvavio.nbrownapp.helpers.GsonProvider
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.login.data.RemoteConfigHolder
import uk.co.ralvavio.nbrownapp.login.data.WeakInstanceProvider
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.customer.CustomerDetailsRepositoryFactory

class LoginUtils {

    companion object {

        /**
         * Each of these three builds a new handler around the activity for every result, so no
         * handler state carries over from one result to the next.
         */
        fun handleLoginResult(activity: LoginActivity, result: ActivityResult) = ActivityResultFinisher(activity).onActivityResult(result)

        fun handleLogoutResult(activity: LoginActivity, result: ActivityResult) = LoginResultHandler(activity).onActivityResult(result)

        fun handleAuthorisationResult(activity: LoginActivity, result: ActivityResult) = LogoutResultHandler(activity).onActivityResult(result)

        // Shows the starting text until the sign-in steps replace it.
        fun showLoginScreen(activity: LoginActivity) {
            // The text depends only on whether parentName equals LOGIN's string form; any other
            // value, including null, shows the logout text.
            activity.binding.titleLoading.text = activity.getString(if (activity.parentName == LoginAction.LOGIN.toString()) R.string.login_processing else R.string.logout_starting)
        }

        // Step 1 builds the request and queues step 2 (tab session); step 0 then launches it.
        // Without a request (no redirect URL) there is nothing to launch.
        fun launchSignIn(activity: LoginActivity) {
            LoginStepRunnable(activity, 1).run()
            // loginResult is read after step 1 has run synchronously on this thread; if the
            // executor is null, the launch step is skipped without error.
            if (activity.loginResult.get() != null) activity.executor?.execute(LoginStepRunnable(activity, 0))
        }

        // Receives the signed-in account built from the customer details, when set.
        var authData: AccountStateHolder? = null

        /**
         * Builds a new AuthorizationService on every call, using the default connection builder
         * and a browser allow list.
         */
        fun createClient(context: Context): AuthorizationService {
            val builder = AppAuthConfiguration.Builder()
            // Fails at once with a named exception rather than passing a null connection builder
            // into the configuration.
            val connectionBuilder = DefaultConnectionBuilder.INSTANCE ?: throw NullPointerException("connectionBuilder cannot be null")
            builder.setConnectionBuilder(connectionBuilder)
            // Only Chrome or Samsung custom tabs and the full Chrome browser are matched; other
            // browsers on the device are not used for the flow.
            builder.setBrowserMatcher(BrowserAllowList(VersionedBrowserMatcher.CHROME_CUSTOM_TAB, VersionedBrowserMatcher.SAMSUNG_CUSTOM_TAB, VersionedBrowserMatcher.CHROME_BROWSER))
            return AuthorizationService(context, builder.build())
        }

        /**
         * Reads the customer account id from the claim object in the token's JSON payload. It
         * returns null for a null token, a token with fewer than two dot-separated parts, a
         * payload that does not decode, or a missing claim.
         */
        fun extractCustomerId(accessToken: String?): String? {
            val moshi = Moshi.Builder().build()
            // For a token "aaa.bbb.ccc", only "bbb", the payload segment, is decoded; the first
            // and third segments are ignored.
            return accessToken?.split('.')?.getOrNull(1)?.let {
                // decodeBase64 returns null instead of throwing on input it cannot decode, and
                // that null ends the chain.
                it.decodeBase64()?.string(Charsets.UTF_8)
            }?.let {
                try {
                    moshi
                        .adapter(AccessTokenPayload::class.java)
                        .fromJson(it)
                        ?.claim
                        ?.customerAccountId
                } catch (e: IOException) {
                    // A parse failure comes back as null, the same as a missing claim, so callers
                    // cannot tell the two apart.
                    null
                }
            }
        }

        /**
         * Parses the android_redirect_urls remote-config string; any exception is printed and
         * gives null instead of propagating.
         */
        fun fetchRedirectUrls(): RedirectUrls? {
            val json = RepositoryAccessor.repository.remoteConfig.getString("android_redirect_urls")
            return try {
                GsonProvider.getGson().fromJson(
                    json,
                    RedirectUrls::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Picks one environment's endpoints from the remote-config JSON; a missing environment
         * block gives null, as does any exception while parsing.
         */
        fun fetchKeycloakEndpointConfig(): KeycloakEndpointModel? {
            val json = RepositoryAccessor.repository.remoteConfig.getString("keycloakEndpointConfig")
            return try {
                val keycloakConfig = GsonProvider.getGson().fromJson(
                    json,
                    KeycloakEndpointConfig::class.java
                )
                // Debug builds follow the test-tools backend target, so a debug build aimed at
                // NCFP gets the ncfp entry and any unlisted target falls back to qa. Release
                // builds always get production.
                if (DebugFlags.isDebugBuild) {
                    when (TestToolsSettings.backendTarget) {
                        BackendTarget.T16_BFFPREPROD -> keycloakConfig.environment?.preprod
                        BackendTarget.PROD_BFFPROD -> keycloakConfig.environment?.production
                        BackendTarget.NCFP -> keycloakConfig.environment?.ncfp
                        else -> keycloakConfig.environment?.qa
                    }
                } else {
                    keycloakConfig.environment?.production
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Completes sign-in: records the user for analytics, persists the token response
         * and credentials, then loads the customer details.
         */
        fun onLoginSuccess(
            context: Context,
            customerId: String,
            response: TokenResponse,
            onComplete: () -> Unit
        ) {
            // Firebase user id and default event parameters
            AnalyticsProvider.getInstance().firebaseAnalytics?.setUserId(customerId)
            val analyticsProvider = AnalyticsProvider.getInstance()
            // Every later analytics event carries Logged_In set to "true" as a default parameter.
            analyticsProvider.firebaseAnalytics?.setDefaultEventParameters(bundleOf("Logged_In" to "true"))

            RemoteConfigHolder.getInstance().run {
                active = true
                token = customerId
            }

            // The account-number event is queued only when the sign-in started from the sign-in
            // button; in any other state the tracker is left untouched.
            if (AccountNumberTracker.eventState == EventState.SIGN_IN_BUTTON_CLICKED) {
                AccountNumberTracker.eventState = EventState.EVENT_WAITING_TO_BE_SENT
                AccountNumberTracker.accountNumber = customerId
            }

            // Glassbox session recording
            Glassbox.reportCustomEvent("userId", customerId)

            // Merges the token response into the current stored configuration and puts the updated
            // object back, so later reads of it see the new tokens.
            WeakInstanceProvider.getInstance(context).run {
                val serviceConfiguration = getCurrent()
                serviceConfiguration.update(response, null)
                replace(serviceConfiguration)
            }

            // The tokens are saved before the customer-details request starts, so they are stored
            // whatever that request returns.
            CredentialsHelper.saveCredentials(
                context,
                customerId,
                response.accessToken,
                response.idToken,
                response.refreshToken
            )

            val customerDetailsRepository = CustomerDetailsRepositoryFactory.create()
            // onComplete is not called here; it is wrapped in a LoginCompleteAction together with
            // the customer id and handed to the details callback.
            customerDetailsRepository.getCustomerDetails(CustomerDetailsCallback(
                    customerId, LoginCompleteAction(context, customerId, onComplete)
                ),
                false
            )
        }

        /**
         * If customerDetails is null, every derived value is null and only accountRef and
         * accountNumber are filled, from customerId.
         */
        fun saveAccountDetails(
            customerId: String?,
            customerDetails: CustomerDetails?
        ) {
            // Publishes the customer's account details to the session state.
            val loginHelper = LoginHelperHolder.getInstance().sessionState
            loginHelper.postValue(
                ServiceDataLayerObject(
                    accountRef = customerId,
                    accountTradingTitleId = customerDetails?.accountTradingTitleId,
                    creditAccount = customerDetails?.creditAccount,
                    dateOfBirth = customerDetails?.dateOfBirth,
                    dateOfLastOrder = customerDetails?.dateOfLastOrder,
                    directDebitActive = customerDetails?.directDebitActiveIndicator,
                    gender = customerDetails?.gender,
                    arrearsStatusId = if (customerDetails == null) {
                        null
                    } else {
                        (customerDetails.arrearsStatus == "NO_ARREARS").let {
                            if (it) {
                                0
                            } else if (customerDetails.arrearsStatus == null) {
                                null
                            } else {
                                1
                            }
                        }
                    },
                    loyaltyOptIn = customerDetails?.let {
                        // Only the exact string "OPTED_IN" counts as opted in; null or any other
                        // value gives "N".
                        if (it.loyaltyOptIn == "OPTED_IN") "Y" else "N"
                    },
                    freePandp = customerDetails?.let {
                        // Free postage and packing counts as held when the status code is
                        // PROVISIONAL or ACTIVE; any other code, including null, gives "no".
                        if (it.pandpStatusCode == "PROVISIONAL" || it.pandpStatusCode == "ACTIVE") "yes" else "no"
                    },
                    freePandpEnd = customerDetails?.pandpEndDate,
                    freePandpDaysToExpiry = customerDetails?.let {
                        val pandpEndDate = it.pandpEndDate
                        if (!pandpEndDate.isNullOrEmpty()) {
                            val format =
                                DateTimeFormat.forPattern("yyyy-MM-dd")
                            // Counts whole days from today to the yyyy-MM-dd end date. An end date
                            // ten days ahead gives "10" and one three days past gives "-3"; a null
                            // or empty date gives "0".
                            Days.daysBetween(
                                LocalDate.now(),
                                LocalDate.parse(
                                    pandpEndDate,
                                    format
                                )
                            ).days.toString()
                        } else {
                            "0"
                        }
                    },
                    previousOrderPlaced = customerDetails?.previousTelephoneOrderPlaced,
                    previousWebOrderPlaced = customerDetails?.previousWebOrderPlaced,
                    creditUpsell = customerDetails?.creditUpsell,
                    estatementsOptIn = customerDetails?.let {
                        // A value of false or null both give "N".
                        if (it.estatementsOptIn == true) "Y" else "N"
                    }
                ))

            // Updates the analytics user profile with values from the account.
            AnalyticsProvider.getInstance().setUserProperties(
                UserProperties(
                    accountNumber = customerId,
                    tradingTitle = customerDetails?.accountTradingTitleId,
                    availableCredit = customerDetails?.availableCredit,
                    isCashOnly = customerDetails?.let { !it.creditAccount },
                    creditAccount = customerDetails?.creditAccount,
                    creditLimit = customerDetails?.creditLimit,
                    newAccount = customerDetails?.hasNoPriorOrders,
                    pandpExpiryDate = customerDetails?.pandpEndDate,
                    previousOrderPlaced = customerDetails?.previousTelephoneOrderPlaced,
                    previousWebOrderPlaced = customerDetails?.previousWebOrderPlaced
                )
            )

            // The logged-in account is built only when both inputs are present and authData has
            // been set; otherwise accountState keeps its previous value.
            if (customerId != null && customerDetails != null) {
                // A required field that is null throws at its !!, an enum name with no matching
                // constant makes valueOf throw, and a date of birth not in yyyy-MM-dd fails to
                // parse. Each is caught below, so one bad field skips the whole account update.
                try {
                    // authData is read once into a local, so the null check and the later write
                    // use the same holder.
                    val accountStateHolder = authData
                    if (accountStateHolder != null) {
                        val account = LoggedInAccount(
                            accountRef = customerId,
                            accountTradingTitleId = customerDetails.accountTradingTitleId,
                            flag1 = customerDetails.creditAccount,
                            flag2 = customerDetails.directDebitActiveIndicator!!,
                            arrearsStatus = ArrearsStatus.valueOf(
                                customerDetails.arrearsStatus
                            ),
                            loyaltyOptIn = MarketingOptInStatus.valueOf(
                                customerDetails.loyaltyOptIn!!
                            ),
                            pAndPStatus = AgreementStatus.valueOf(
                                customerDetails.pandpStatusCode!!
                            ),
                            freePAndPEnd = customerDetails.pandpEndDate!!,
                            flag3 = customerDetails.previousTelephoneOrderPlaced!!,
                            flag4 = customerDetails.previousWebOrderPlaced,
                            flag5 = customerDetails.creditUpsell!!,
                            flag6 = customerDetails.estatementsOptIn!!,
                            dateOfBirth = java.time.LocalDate.parse(
                                customerDetails.dateOfBirth,
                                DateTimeFormatter.ofPattern("yyyy-MM-dd")
                            ),
                            firstName = customerDetails.firstName,
                            lastName = customerDetails.lastName,
                            address = Address(
                                addressLine1 = customerDetails.accountAddress.addressLine1!!,
                                addressLine2 = customerDetails.accountAddress.addressLine2,
                                addressLine3 = customerDetails.accountAddress.addressLine3,
                                postcode = customerDetails.accountAddress.postcode,
                                country = customerDetails.accountAddress.isoCountryCode,
                                town = customerDetails.accountAddress.town,
                                county = customerDetails.accountAddress.county
                            )
                        )
                        accountStateHolder.accountState.value = account
                    }
                } catch (e: Exception) {
                    // The error is logged under auth_repo and not rethrown, so the session-state
                    // and analytics updates made above still stand.
                    AnalyticsErrorLogger.logError(e, "auth_repo")
                }
            }
        }
    }
}

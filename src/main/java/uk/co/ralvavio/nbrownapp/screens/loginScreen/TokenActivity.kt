/*
 * Handles the return from the authorization server by exchanging the authorization code carried in
 * its launching intent for tokens, then reporting the outcome. onCreate sets up the AppAuth
 * service, a single-thread executor and the endpoint config. onStart finishes with success at once
 * if the stored auth state is already authorized. Otherwise it builds a token request from the
 * AuthorizationResponse in the intent and passes it to AppAuth with a TokenResponseHandler. If the
 * client secret or the response is missing, onStart logs which one and ends through
 * onLoginFailure.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsProvider
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationResponse as AuthResponse
import net.openid.appauth.AuthorizationService as AuthClient
import net.openid.appauth.ClientSecretBasic as ClientSecretAuth
import net.openid.appauth.CodeVerifierUtil
import net.openid.appauth.Preconditions as Checks
import net.openid.appauth.TokenRequest
import net.openid.appauth.connectivity.DefaultConnectionBuilder as DefaultHttpConnector
import app.databinding.ActivityLoginKeycloakBinding
import keycloak.config.KeycloakEndpointModel
import logging.Logger2
import app.content.model.AnalyticsErrorLogger
import uk.co.ralvavio.nbrownapp.R
import analytics.MPulseEvents
import uk.co.ralvavio.nbrownapp.login.data.ConfigService
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject

class TokenActivity : AppCompatActivity() {
    private var authService: AuthClient? = null

    private var authStateManager: ConfigService? = null

    private var config: KeycloakEndpointModel? = null

    private var executor: ExecutorService? = null

    private val userInfo = AtomicReference<JSONObject>()

    lateinit var binding: ActivityLoginKeycloakBinding

    private val successDelayMs = 200

    val errorDelayMs = 400

    /**
     * Shows a toast and records success. When the activity was started for a result, it returns
     * RESULT_OK with the launching intent as data before finishing.
     */
    fun onLoginSuccess() {
        val text = getString(R.string.login_success)
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
        AnalyticsProvider.getInstance().trackLoginResult("success", null, successDelayMs)
        // Check for activity result. If so, return a result.
        if (callingActivity != null) {
            Logger2.log(getString(R.string.request_code))
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    /**
     * errorMessage is appended to the login_issue string in both the toast and the analytics
     * event. mPulseTimerId is null when onStart fails before any request is sent.
     */
    fun onLoginFailure(errorMessage: String, mPulseTimerId: Int?) {
        Toast.makeText(this, getString(R.string.login_issue) + errorMessage, Toast.LENGTH_LONG)
            .show()
        AnalyticsProvider.getInstance()
            .trackLoginResult("failed", getString(R.string.login_issue) + errorMessage, mPulseTimerId)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginKeycloakBinding.inflate(layoutInflater)
        authStateManager = ConfigService.getInstance(this)
        executor = Executors.newSingleThreadExecutor()
        // The config is read here and again in onResume. On first launch onStart therefore sees
        // the value read in onCreate, and after a restart it sees the one from the last onResume.
        config = LoginUtils.fetchKeycloakEndpointConfig()
        val configBuilder = AppAuthConfiguration.Builder()
        val connectionBuilder = DefaultHttpConnector.INSTANCE
        // AppAuth makes its HTTP connections through DefaultConnectionBuilder's singleton.
        if (connectionBuilder == null) {
            throw NullPointerException("connectionBuilder cannot be null")
        }
        configBuilder.setConnectionBuilder(connectionBuilder)
        authService = AuthClient(
            this,
            configBuilder.build()
        )

        setContentView(binding.root)

        // if authorization state has been saved, we want to re-populate our userInfo
        if (savedInstanceState != null) {
            try {
                // A missing key leaves userInfo null. Malformed JSON is logged and also leaves
                // userInfo unset.
                savedInstanceState.getString("userInfo")?.let {
                    userInfo.set(JSONObject(it))
                }
            } catch (ex: JSONException) {
                AnalyticsErrorLogger.logError(ex, "ui_sign_in_network_error")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the AuthorizationService and interrupts any pending executor tasks.
        authService?.dispose()
        executor?.shutdownNow()
    }

    override fun onResume() {
        super.onResume()
        config = LoginUtils.fetchKeycloakEndpointConfig()
    }


    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)

        if (userInfo.get() != null) {
            // AtomicReference.toString yields the held JSONObject's JSON text, which onCreate
            // parses back.
            state.putString(
                "userInfo",
                userInfo.toString()
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // A shut-down executor is replaced, so later tasks run on a live one.
        if (executor?.isShutdown == true) {
            executor = Executors.newSingleThreadExecutor()
        }

        // An auth state that is already authorized skips the code exchange entirely.
        if (authStateManager?.getCurrent()?.isAuthorized() == true) {
            onLoginSuccess()
            return
        }

        // The exchange needs both a client secret and an AuthorizationResponse in the intent.
        // Otherwise control falls through to the failure path below.
        if (config?.clientSecret != null && AuthResponse.fromIntent(intent) != null) {
            // response to AuthorizationResponse
            val clientSecret: String = config?.clientSecret ?: ""
            // The secret is sent on the token request using HTTP Basic client authentication.
            val clientAuth = ClientSecretAuth(clientSecret)
            val authResponse = AuthResponse.fromIntent(intent)
            val authState = authStateManager?.getCurrent()
            // The stored auth state is updated with the response and written back through replace
            // before the exchange. A null current state skips both steps.
            authState?.update(authResponse, null)
            authState?.let {
                authStateManager?.replace(it)
            }
            val tokenStartTimerId =
                MPulseEvents.startTimer2("login_request")
            val service = authService!!
            val response = authResponse!!

            // Build the code-for-token exchange request from the authorization response
            val additionalParameters = Collections.emptyMap<String, String>()
            // No extra exchange parameters are sent. The checks on literals here always pass.
            Checks.checkNotNull(additionalParameters, "additionalExchangeParameters cannot be null")
            // Without an authorization code, onStart throws instead of reporting a login failure.
            val authorizationCode = response.authorizationCode
                ?: throw IllegalStateException("authorizationCode not available for exchange request")
            val request = response.request
            // The configuration and client id come from the AuthorizationRequest inside the
            // response, so the token endpoint is the one that request was built with.
            val tokenRequestBuilder = TokenRequest.Builder(request.configuration, request.clientId)
            Checks.checkNotEmpty("authorization_code", "grantType cannot be null or empty")
            tokenRequestBuilder.setGrantType("authorization_code")
            val redirectUri = request.redirectUri
            if (redirectUri != null) {
                Checks.checkNotNull(redirectUri.scheme, "redirectUri must have a scheme")
            }
            tokenRequestBuilder.setRedirectUri(redirectUri)
            // The PKCE code verifier from the authorization request is sent back so the server can
            // match it against the challenge. checkCodeVerifier rejects a verifier with an invalid
            // length or characters.
            val codeVerifier = request.codeVerifier
            if (codeVerifier != null) {
                CodeVerifierUtil.checkCodeVerifier(codeVerifier)
            }
            tokenRequestBuilder.setCodeVerifier(codeVerifier)
            Checks.checkNullOrNotEmpty(authorizationCode, "authorization code must not be empty")
            tokenRequestBuilder.setAuthorizationCode(authorizationCode)
            tokenRequestBuilder.setAdditionalParameters(additionalParameters)
            val nonce = request.nonce
            // An empty nonce is turned into null, so no empty nonce is set.
            if (TextUtils.isEmpty(nonce)) {
                tokenRequestBuilder.setNonce(null)
            } else {
                tokenRequestBuilder.setNonce(nonce)
            }

            // AppAuth runs the request asynchronously and delivers the result to
            // TokenResponseHandler, while onStart returns without waiting.
            service.performTokenRequest(
                tokenRequestBuilder.build(),
                clientAuth,
                TokenResponseHandler(
                    this@TokenActivity,
                    tokenStartTimerId
                )
            )
            return
        }

        // Logs which precondition failed, then reports the same connection error in both cases.
        if (config?.clientSecret == null) {
            AnalyticsErrorLogger.logError(
                Exception("TokenActivity onStart clientSecret is null"),
                "ui_sign_in_network_error"
            )
        } else {
            AnalyticsErrorLogger.logError(
                Exception("TokenActivity onStart auth intent is null"),
                "ui_sign_in_network_error"
            )
        }

        onLoginFailure(getString(R.string.error_connecting_to_server), null)
    }

    companion object {
        const val DEFAULT_RESULT = 0
    }
}

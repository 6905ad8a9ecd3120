/*
 * Runs Keycloak sign-in and sign-out through AppAuth. `onCreate` builds the service configuration
 * from the fetched endpoints, creates the client, clears the shared result references, shows the
 * loading screen and submits sign-in to a single-thread executor. Activity results from the three
 * launchers are passed to `LoginUtils` handlers together with this activity. Those handlers and
 * `launchSignIn` receive the activity, so its public fields are open to them. Requested scopes
 * come from remote config, fall back to a built-in list, and gain `offline_access` when the
 * offline-token flag is on.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.ActivityLoginKeycloakBinding
import analytics.AnalyticsProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import keycloak.config.KeycloakEndpointModel
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.helpers.TextUpdateScheduler
import analytics.MPulseEvents
import uk.co.ralvavio.nbrownapp.login.data.ConfigService
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

class LoginActivity : BaseActivity() {

    lateinit var binding: ActivityLoginKeycloakBinding
    var sessionManager: AuthorizationService? = null
    val loginResult = AtomicReference<Any?>()
    val logoutResult = AtomicReference<Any?>()
    val sessionState = AtomicReference<String?>()
    /**
     * A latch with a count of one opens after a single `countDown` and cannot be reset, so waiting
     * again needs a new instance in this field.
     */
    var readyLatch = CountDownLatch(1)
    var parentName: String = ""
    var authConfig: KeycloakEndpointModel? = null
    lateinit var authRequest: AuthorizationServiceConfiguration
    lateinit var loginDataSource: ConfigService
    var executor: ExecutorService? = null

    /**
     * Evaluated at construction, before `onCreate`. A config exception is reported and treated
     * like a missing config, which selects the five default scopes. If the flag is on,
     * "offline_access" is appended, so the defaults become six scopes.
     */
    val scopes = ((try {
        MainApplication.getApplication().remoteConfigService.getConfig(KeycloakConfig::class.java, "keycloak_config")?.scopes
    } catch (e: Exception) {
        MainApplication.getApplication().crashReportingService.handleException(e)
        null
    }) ?: listOf(
            "signin_ralvavio_claim_mapper",
            "consumer-credit",
            "digital-payment",
            "saved-items",
            "voucher-service"
        )).let {
            if (RepositoryAccessor.repository.remoteConfig.getBoolean("feature_keycloak_offline_token")) {
                it + "offline_access"
            } else it
        }

    /**
     * Expected shape of the "keycloak_config" remote value: a JSON object with a "scopes" string
     * array.
     */
    @JsonClass(generateAdapter = true)
    class KeycloakConfig(
        @Json(name = "scopes") val scopes: List<String>
    )

    /**
     * These launchers are registered as field initializers because Android requires registration
     * before the activity reaches STARTED.
     */
    val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            LoginUtils.handleLoginResult(this, result)
        }

    val logoutLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            LoginUtils.handleLogoutResult(this, result)
        }

    val browserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            LoginUtils.handleAuthorisationResult(this, result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginKeycloakBinding.inflate(layoutInflater)
        setContentView(binding.root)

        authConfig = LoginUtils.fetchKeycloakEndpointConfig()
        // When the offline-token flag is on, the token URI gains a `scope=offline_access` query
        // parameter, for example `/token?scope=offline_access`.
        val tokenEndpointUri = Uri.parse(authConfig?.baseUrl + authConfig?.tokenEndpoint).let {
            if (RepositoryAccessor.repository.remoteConfig.getBoolean("feature_keycloak_offline_token")) it.buildUpon().appendQueryParameter("scope", "offline_access").build() else it
        }

        // The arguments are the authorization, token, registration and end-session endpoints. No
        // registration endpoint is given.
        authRequest = AuthorizationServiceConfiguration(
            Uri.parse(authConfig?.baseUrl + authConfig?.authEndpoint),
            tokenEndpointUri,
            null,
            Uri.parse(authConfig?.baseUrl + authConfig?.signoutEndpoint)
        )

        loginDataSource = ConfigService.getInstance(this)
        sessionManager = AuthorizationService(this)
        executor = Executors.newSingleThreadExecutor()
        // A missing extra becomes the text "null", which does not equal LOGIN, so `onResume` then
        // shows the logout text.
        parentName = intent.getStringExtra("EXTRA_PARENT").toString()

        // The service created above is disposed and replaced by the client from `createClient`, so
        // only that client stays live.
        sessionManager?.dispose()
        sessionManager = LoginUtils.createClient(this)

        loginResult.set(null)
        logoutResult.set(null)
        // Session state is seeded with the configured client id, or null if no endpoint config was
        // fetched.
        sessionState.set(authConfig?.clientId)

        // `onCreate` runs on the main thread, so this block runs immediately, before sign-in is
        // submitted below.
        runOnUiThread {
            LoginUtils.showLoginScreen(this)
        }
        // Sign-in runs off the main thread. The single-thread executor runs submitted tasks one at
        // a time in submission order.
        executor!!.submit(Runnable {
            LoginUtils.launchSignIn(this)
        })
        AnalyticsProvider.getInstance()
            .trackScreenView("Sign In", "Sign In")
        MPulseEvents.trackAccountView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // `shutdown` lets an already submitted sign-in task finish but accepts no new tasks.
        loginLauncher.unregister()
        logoutLauncher.unregister()
        browserLauncher.unregister()
        executor?.shutdown()
    }

    override fun onResume() {
        super.onResume()
        // The loading title depends on whether the parent asked for login or anything else.
        TextUpdateScheduler.scheduleTextUpdate(
            binding.titleLoading,
            if (parentName == LoginAction.LOGIN.toString()) {
                getString(StringResourceIds.login_processing)
            } else {
                getString(StringResourceIds.logout_starting)
            }
        )
        // Only `authConfig` is refreshed here. `authRequest`, built in `onCreate`, keeps the
        // earlier endpoint URIs.
        authConfig = LoginUtils.fetchKeycloakEndpointConfig()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, requestCode: Int?, loginAction: LoginAction = LoginAction.LOGIN): Intent =
            LoginIntents.createIntent(context, requestCode, loginAction)
    }
}

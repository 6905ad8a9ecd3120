/*
 * Hosts a WebView screen that, when the launching intent asks for login, makes sure the user is
 * signed in and forwards the stored Keycloak token to the server before loading the page. onCreate
 * inflates the layout and sets the user agent and brand logo. It then soft-logs in through
 * LoginResultCallback, launches LoginActivity through loginLauncher, or goes straight to
 * showSignInFallback. performSignIn builds a client for the brand-aware sign-in URL and posts the
 * token JSON off the main thread. Like every other branch, it ends in showSignInFallback, which
 * runs setupWebView. Both the on-screen back button and system back step through WebView history
 * unless forceClose is set, and otherwise finish.
 */
package uk.co.ralvavio.nbrownapp.screens.urlwebview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import brand.Brand
import app.brand.BrandHelper
import app.config.BaseUrlManager
import app.config.ConfigSingletonHolder
import app.content.model.AnalyticsErrorLogger
import app.databinding.WebviewActivityBinding
import checkout.ApiClientFactory
import checkout.CookieSyncInterceptor
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.ErrorResult
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper2
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.login.data.WeakInstanceProvider
import uk.co.ralvavio.nbrownapp.navigation.AppNavigator
import uk.co.ralvavio.nbrownapp.network.repositories.LoginRepository
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.network.services.LoginService
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginUtils

/**
 * loginUserHelper defaults to LoginHelperHolder's instance. Because the only constructor parameter
 * has a default, Kotlin also generates the no-argument constructor that Android uses to create the
 * activity.
 */
@AndroidEntryPoint
class UrlWebViewActivity(
    val loginUserHelper: LoginHelper2 = LoginHelperHolder.getInstance())
    : Hilt_UrlWebViewActivity() {
    val firebaseCrashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }
    var currentUrl = ""
    var isPageLoaded = false
    /**
     * When true, back always finishes the activity instead of stepping back in WebView history. It
     * is read by the back button listener, onBackPressed and updateCloseIcon.
     */
    var forceClose = false
    lateinit var binding: WebviewActivityBinding
    val loginRequestCode: Int = 654

    // Launcher for the login screen result
    val loginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ExtraRequestCodeResultCallback(this@UrlWebViewActivity)
    )


    /**
     * GONE removes the indicator from layout entirely. binding is lateinit, so calling this before
     * onCreate inflates it throws.
     */
    fun setLoadingVisible(visible: Boolean) {
        binding.loadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    enum class State { Loading, Error }
    /**
     * Only updateContentView reads this: Loading shows the indicator and Error hides it.
     */
    var state = State.Loading

    // A load timeout (State.Error) stops the loading indicator; the page stays as far as it got.
    fun updateContentView() = setLoadingVisible(state == State.Loading)



    companion object {
        val allowedSchemes = listOf("http://", "https://")
        var overrideBrandCodeCache: String? = null

        /**
         * Every path through here ends in showSignInFallback, so the page loads whether or not the
         * token exchange worked. Returns before the token request completes.
         */
        fun performSignIn(activity: UrlWebViewActivity) {
            // The Keycloak token set comes from the current WeakInstanceProvider entry. If it is
            // null, the run block at the end skips the exchange and loads the page.
            val keycloakAuthState = WeakInstanceProvider.getInstance(activity).getCurrent().lastTokenResponse


            keycloakAuthState?.let {
                activity.setLoadingVisible(true)

                val overrideBrand = activity.intent.getStringExtra("overrideBrandCode")
                // A null or empty override passes null to getUrlForKey. Otherwise the override key
                // selects the sign-in URL.
                val signInUrlBase = if (!overrideBrand.isNullOrEmpty()) {
                    ConfigSingletonHolder.getSharedInstance().getUrlForKey(overrideBrand)
                } else {
                    ConfigSingletonHolder.getSharedInstance().getUrlForKey(null)
                }
                var environmentalBaseUrlBrandAware = ""
                // With an override, the base URL comes from that brand alias's config. It becomes
                // "" if no config loads, and it is then passed through applyDevBaseUrl. Without an
                // override, the shared config's base URL is used.
                if (!overrideBrand.isNullOrEmpty()) {
                    ConfigSingletonHolder.getSharedInstance()
                    val brand = BrandHelper.getBrandAlias(overrideBrand)
                    val config = ConfigSingletonHolder.getSharedInstance().loadConfig(brand)
                    val baseResponse = config?.baseURL ?: ""
                    environmentalBaseUrlBrandAware = BaseUrlManager.applyDevBaseUrl(baseResponse)
                } else {
                    environmentalBaseUrlBrandAware = ConfigSingletonHolder.getSharedInstance().getBaseUrl(true)
                }

                // Instantiate Retrofit for the sign-in base URL
                val retrofitInstance = ApiClientFactory.createRetrofit(
                    signInUrlBase,
                    true,
                    listOf<okhttp3.Interceptor>(CookieSyncInterceptor())
                )

                val loginService = retrofitInstance.create(LoginService::class.java)
                val loginRepository = LoginRepository(loginService)

                // An invalid sign-in URL is logged as non-fatal, together with whether the config
                // model is loaded. The page then loads without any token exchange.
                if (!URLUtil.isValidUrl(signInUrlBase)) {
                    // Handle error: Invalid URL
                    val errorString = "Invalid signInUrlBase: $signInUrlBase - isModelInitialized: ${ConfigSingletonHolder.getSharedInstance().config != null}"
                    val error = Exception(errorString)
                    AnalyticsErrorLogger.logNonFatal("ui_sign_in_network_error", "Error",error)

                    activity.showSignInFallback()
                    return
                }

                // Get the Keycloak redirect URL from Firebase
                val keycloakRedirectUrl = LoginUtils.fetchRedirectUrls()?.keycloakRedirectUrl
                // This is reached both when fetchRedirectUrls returns null and when it has no
                // keycloakRedirectUrl.
                if (keycloakRedirectUrl == null) {
                    val error = Exception("unable to get keycloak redirect url from firebase")
                    // Handle error: Redirect URL not found
                    AnalyticsErrorLogger.logNonFatal("ui_sign_in_network_error", "Error",error)

                    activity.showSignInFallback()
                    return
                }

                val jsonMediaType = "application/json; charset=utf-8".toMediaType()

                // String templates write a missing entry as the text null. A missing session_state
                // becomes the string "null", while refresh_expires_in is written unquoted, so a
                // missing value becomes JSON null. expires_in is always sent as 2700.
                val notBeforePolicy = keycloakAuthState.additionalParameters["not-before-policy"]
                val refreshExpiresIn = keycloakAuthState.additionalParameters["refresh_expires_in"]
                val sessionState = keycloakAuthState.additionalParameters["session_state"]
                // Forward the Keycloak token response as JSON
                val jsonBody = ("{ \n" +
                    "                    \"access_token\": \"${keycloakAuthState.accessToken}\", \n" +
                    "                    \"expires_in\": 2700, \n" +
                    "                    \"id_token\": \"${keycloakAuthState.idToken}\", \n" +
                    "                    \"not-before-policy\": \"$notBeforePolicy\",\n" +
                    "                    \"refresh_expires_in\": $refreshExpiresIn,\n" +
                    "                    \"refresh_token\": \"${keycloakAuthState.refreshToken}\",\n" +
                    "                    \"scope\": \"${keycloakAuthState.scope}\",\n" +
                    "                    \"session_state\": \"$sessionState\",\n" +
                    "                    \"token_type\": \"${keycloakAuthState.tokenType}\"}").toRequestBody(jsonMediaType)

                // LoginTokenRequestCoroutine runs on the IO dispatcher; its result is handled on the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    // The main-thread coroutine suspends here until the request on the IO
                    // dispatcher returns its result.
                    val result = withContext(Dispatchers.IO) {
                        LoginTokenRequestCoroutine(loginRepository, jsonBody, keycloakRedirectUrl, environmentalBaseUrlBrandAware).invoke()
                    }

                    // Only non-IO failures are logged, with result.details as the event name (""
                    // when null). Network IO errors go unreported.
                    if (result is ErrorResult) {
                        val error = result.error
                        if (error is IOException == false) {
                            val details = result.details ?: ""
                            AnalyticsErrorLogger.logNonFatal(details, "LogOnly", error)
                        }
                    }
                    // The page loads after the request whether it succeeded or failed.
                    activity.showSignInFallback()
                }
            } ?: run {
                // Handle error: AuthState is null
                activity.showSignInFallback()
            }
        }

        val launcher = UrlWebViewLauncher

        // loginRequired defaults to false here, while UrlWebViewLauncher.start requires callers to
        // pass it.
        fun start(context: Context, url: String?, loginRequired: Boolean = false, activateAccount: Boolean = false, isCashToCredit: Boolean = false, overrideBrandCode: String? = null) =
            launcher.start(context, url, loginRequired, activateAccount, isCashToCredit, overrideBrandCode)
    }

    lateinit var firebaseAnalytics: FirebaseAnalytics


    /**
     * Built in onCreate; onStop reads its nbFirebaseAnalytics, so it must be set before the
     * activity stops.
     */
    lateinit var presenter: UrlWebViewConfig


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding has to be assigned before setLoadingVisible or any other binding access further
        // down.
        binding = WebviewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Remote config user agent, falling back to the system one when blank
        var userAgentBeforeSystem = RepositoryAccessor.repository.remoteConfig.getString("overrideUserAgentString")
        // isBlank treats an empty or whitespace-only remote value as unset. A null http.agent
        // property becomes "".
        if (userAgentBeforeSystem.isBlank()) {
            userAgentBeforeSystem = System.getProperty("http.agent") ?: ""
        }
        binding.webView.settings.userAgentString = userAgentBeforeSystem

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        nbNavigator = AppNavigator(this)
        // The presenter wraps the navigator and the analytics instance created just above, so both
        // must exist first.
        presenter = UrlWebViewConfig(nbNavigator,firebaseAnalytics)

        setLoadingVisible(true)

        // Brand override passed by the caller
        val overrideBrandKey = intent.getStringExtra("overrideBrandCode")

        // Show the logo of the override brand
        overrideBrandKey?.let { brandKey ->
            val brandEnum = Brand.values().find { it.brandCode == BrandHelper.resolveBrand(brandKey) }
            // The override key is resolved and compared with each Brand's brandCode. An
            // unrecognised key logs a message and shows main_logo. Without the extra, the layout's
            // own image stays.
            val brandDrawableRes = brandEnum?.logoResId ?: run {
                Logger2.d("BRAND IS NOT RECOGNISED")
                R.drawable.main_logo
            }
            binding.brandImage.setImageResource(brandDrawableRes)
        }



        // There are three routes. A logged-in user gets a soft login whose callback decides the
        // next step. Anyone else gets LoginActivity with request code 1001. Without loginRequired,
        // the page loads at once.
        if (intent.getBooleanExtra("loginRequired", false)) {
            setLoadingVisible(true)
            val loginHelper = loginUserHelper

            if(loginHelper.isLoggedIn()){
                loginHelper.softLogin(this, true, resultCallback = LoginResultCallback(this))
            }else{
                val intent = LoginActivity.createIntent(this, 1001)
                loginLauncher.launch(intent)
            }

        }else{
            showSignInFallback()
        }
        // The icon reflects canGoBack at the moment of this call, so it does not update by itself
        // as the user navigates.
        updateCloseIcon()
        // This uses the same rule as onBackPressed: go back in history while possible and not
        // force-closed, otherwise close the screen.
        binding.backButton.setOnClickListener {
            if (binding.webView.canGoBack() && !forceClose) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
    }
    fun updateCloseIcon() {
        val iconDrawable = if (binding.webView.canGoBack() && !forceClose) {
            R.drawable.ic_action_back
        } else {
            R.drawable.ic_close_black
        }
        binding.backButton.setImageResource(iconDrawable)
    }

    /**
     * super is not called, so finishing happens only through the explicit finish branch.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack() && !forceClose) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }


    /**
     * Returns immediately. setupWebView runs later as a separately dispatched task on the main
     * thread, with the loading indicator already showing.
     */
    fun showSignInFallback() {
        setLoadingVisible(true)
        CoroutineScope(Dispatchers.Main).launch {
            setupWebView(this@UrlWebViewActivity)
        }

    }

    override fun onStop() {
        // This fires on every stop of an activation screen, including going to the background, not
        // only when it is closed.
        if (intent.getBooleanExtra("activateAccount", false)) {
            presenter.nbFirebaseAnalytics.logCategoryEvent("closed", "registration")
        }
        super.onStop()
    }
}

/*
 * Tests the guest path through the BFF interceptors against the rule's back end. With
 * AuthInterceptor alone and no token, the call never leaves the client and gets a local 401.
 * attestedClient fetches a client-credentials token from the back end's auth/token endpoint and
 * stores it where AnonymousTokenRepository reads it. It then puts BffAttestationInterceptor ahead
 * of AuthInterceptor. With the Play Store shadow, the call gets past both gateway checks and
 * reaches the cart lookup. Without the shadow, the attestation interceptor answers the call itself
 * with the payload error code.
 */
package uk.co.ralvavio.nbrownapp.network

import android.app.Application
import app.auth.AnonymousTokenRepository
import app.config2.AppConfig
import app.errors.CrashReportingService
import app.errors.ErrorEvent
import app.errors.Severity
import attestation.AttestationManager
import brand.Brand
import brand.BuildConfigServiceImpl
import brand.BuildConfigValues
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.squareup.moshi.Moshi
import java.util.concurrent.Executor
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import storage.SharedPrefsStore
import uk.co.ralvavio.nbrownapp.checkout.data.objects.AnonymousUserAccessToken
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsEvent
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.network.bff.AuthInterceptor
import uk.co.ralvavio.nbrownapp.core.network.bff.BffAttestationInterceptor
import uk.co.ralvavio.nbrownapp.core.network.bff.service.BffAttestationService
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.login.data.OfflineTokenChecker
import uk.co.ralvavio.nbrownapp.start.DeviceShadows

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BffAuthTest {
    @get:Rule
    val stub = StubBackendRule()

    private val buildConfig = BuildConfigServiceImpl(Brand.AMBROSEWILSON, BuildConfigValues(false, "5.0.3", 1))
    /**
     * Discards reports, so an error reported by the interceptors does not fail the test by itself;
     * only the asserted status does.
     */
    private val crashReporting = object : CrashReportingService {
        override fun report(exception: Exception, errorEvent: ErrorEvent?, severity: Severity) {}
    }
    /**
     * Does nothing, so analytics calls from BffAttestationService have no effect.
     */
    private val analytics = object : AnalyticsTracker {
        override fun flush() {}
        override fun getSessionId(): String = ""
        override fun sendEvent(flag: Boolean?, category: String?, action: String?, label: String?) {}
        override fun setScreenName(screenName: String?) {}
        override fun trackEvent(event: AnalyticsEvent?) {}
    }
    /**
     * Both are lazy because remoteConfigService is a lateinit that the rule sets only in before(),
     * and that runs after field initialisers; reading it eagerly would throw
     * UninitializedPropertyAccessException.
     */
    private val checkoutPrefs by lazy { SharedPrefsStore(stub.context, "NativeCheckout") }
    private val login by lazy { OfflineTokenChecker(stub.context, stub.remoteConfigService) }

    /**
     * cartId=none names no cart, so a call that gets past authentication is answered 404. The
     * AllowAnonymousUser header marks the call as one a guest may make.
     */
    private fun cartRequest() = Request.Builder()
        .url(stub.backend.baseUrl() + "cart-service/cart?cartId=none")
        .header("AllowAnonymousUser", "true")
        .build()

    @Test
    fun withoutAnyTokenTheAuthInterceptorAnswers401Itself() {
        // Has no attestation step and no stored token, so AuthInterceptor has nothing to put in
        // the header.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(stub.context, AnonymousTokenRepository(checkoutPrefs, login), login))
            .build()

        // A call that doesn't allow a guest, with no one signed in.
        client.newCall(cartRequest().newBuilder().removeHeader("AllowAnonymousUser").build()).execute().use {
            assertEquals(401, it.code)
            // The message is checked to show that AuthInterceptor built the 401 itself rather than
            // passing on an answer from the back end.
            assertEquals("Unauthorized: Empty token in header", it.message)
        }
    }

    private fun attestedClient(): OkHttpClient {
        val form = FormBody.Builder().add("grant_type", "client_credentials")
            .add("client_id", "shop-app").add("client_secret", "local-secret").build()
        // A bare client with no interceptors, so the token request itself carries no attestation
        // payload or bearer token.
        val tokenJson = OkHttpClient().newCall(Request.Builder().url(stub.backend.baseUrl() + "auth/token").post(form).build())
            .execute().use { it.body!!.string() }
        val adapter = Moshi.Builder().build().adapter(AnonymousUserAccessToken::class.java)
        // created is replaced with the current time in epoch seconds (milliseconds divided by
        // 1000), so the stored token counts as newly issued rather than carrying the server's
        // value.
        val token = adapter.fromJson(tokenJson)!!.copy(created = System.currentTimeMillis() / 1000)
        // Written as JSON under anonymousAccessToken in the NativeCheckout store, the same store
        // that AnonymousTokenRepository gets below.
        checkoutPrefs.writeString("anonymousAccessToken", adapter.toJson(token))

        // Attestation state goes in its own SafetyNetBff store, apart from the checkout token
        // store.
        val policy = AttestationManager(SharedPrefsStore(stub.context, "SafetyNetBff"), stub.remoteConfigService, buildConfig, AppConfig(buildConfig), login, crashReporting)
        // The inline callbackExecutor runs Retrofit callbacks on the thread that finishes the
        // call, so no main-looper step is needed.
        val bffRetrofit = Retrofit.Builder().baseUrl(stub.backend.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create())
            .callbackExecutor(Executor { it.run() })
            .build()
        val service = BffAttestationService(stub.context, bffRetrofit, policy, login, analytics, buildConfig, crashReporting, stub.remoteConfigService)
        // OkHttp runs application interceptors in the order they were added, so attestation runs
        // before the bearer token is added and can answer without ever reaching AuthInterceptor.
        return OkHttpClient.Builder()
            .addInterceptor(BffAttestationInterceptor(policy, service, buildConfig, crashReporting, FirebaseAppCheck.getInstance(FirebaseApp.getInstance("stub-backend")), stub.remoteConfigService))
            .addInterceptor(AuthInterceptor(stub.context, AnonymousTokenRepository(checkoutPrefs, login), login))
            .build()
    }

    /**
     * The Play Store shadow and the instrumented integrity package let the integrity request
     * produce a payload in this test only.
     */
    @Test
    @Config(shadows = [DeviceShadows.PlayStore::class], instrumentedPackages = ["com.google.android.play.core.integrity"])
    fun anAnonymousCallIsAttestedAndCarriesTheGuestToken() {
        // Past both gateway checks (attestation payload, bearer token): the server looks for the cart.
        attestedClient().newCall(cartRequest()).execute().use { assertEquals(404, it.code) }
    }

    /**
     * Without the Play Store shadow the payload can't be obtained, so the interceptor returns its
     * own response with this status and the general error text as the body.
     */
    @Test
    fun withoutThePlayStoreTheCallIsAnsweredLocallyWithTheAttestationError() {
        attestedClient().newCall(cartRequest()).execute().use {
            assertEquals(ErrorCode.BFF_ATTESTATION_PAYLOAD_ERROR.code, it.code)
            assertEquals(ErrorCode.GENERAL_ERROR.message, it.body!!.string())
        }
    }
}

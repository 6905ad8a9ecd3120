/*
 * Checks how a payload that has gone over its use limit, and an empty payload, are handled by
 * AttestationRetryInterceptor on an OkHttp client. The first interceptor writes a numbered payload
 * into the prefs store whenever the stored one is empty, and the retry interceptor's
 * AttestationManager is given that same store. The first test makes 51 calls and expects the last
 * to succeed on a second payload. The second test leaves the payload empty and expects a 401 and a
 * recorded first-fail time.
 */
package uk.co.ralvavio.nbrownapp.network

import android.app.Application
import app.config2.AppConfig
import app.errors.CrashReportingService
import app.errors.ErrorEvent
import app.errors.Severity
import attestation.AttestationManager
import brand.Brand
import brand.BuildConfigServiceImpl
import brand.BuildConfigValues
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.SharedPrefsStore
import uk.co.ralvavio.nbrownapp.core.network.bff.AttestationRetryInterceptor
import uk.co.ralvavio.nbrownapp.login.data.LoginDataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttestationRetryTest {
    @get:Rule
    val stub = StubBackendRule()

    /**
     * JUnit builds a new test instance for each test, so this count starts at zero in each one and
     * counts only the payloads written during that test.
     */
    private var payloadsIssued = 0

    private fun client(prefs: SharedPrefsStore, attest: Boolean): OkHttpClient {
        val buildConfig = BuildConfigServiceImpl(Brand.AMBROSEWILSON, BuildConfigValues(false, "5.0.3", 1))
        val crashReporting = object : CrashReportingService {
            override fun report(exception: Exception, errorEvent: ErrorEvent?, severity: Severity) {}
        }
        // Reports no account reference, so the manager sees no signed-in account.
        val login = object : LoginDataSource {
            override fun getAccountRef(): String? = null
        }
        // Given the same prefs store as the header interceptor, so the manager can see and reset
        // the payload that interceptor writes.
        val policy = AttestationManager(prefs, stub.remoteConfigService, buildConfig, AppConfig(buildConfig), login, crashReporting)
        return OkHttpClient.Builder()
            // Stands in for the attestation header step: sends the stored payload, attesting again once it was reset.
            .addInterceptor { chain ->
                var payload = prefs.readString("attestationPayloadPlayIntegrity", "").orEmpty()
                // With attest false the header goes out empty, which the second test relies on to
                // get a 401.
                if (payload.isEmpty() && attest) {
                    payload = "payload-${++payloadsIssued}"
                    prefs.writeString("attestationPayloadPlayIntegrity", payload)
                }
                chain.proceed(chain.request().newBuilder().header("attestationPayload", payload).build())
            }
            .addInterceptor(AttestationRetryInterceptor(policy))
            .build()
    }

    /**
     * A new Request is built for every call; it points at the product detail endpoint on the
     * rule's back end.
     */
    private fun productRequest() = Request.Builder().url(stub.backend.baseUrl() + "product-detail-service/products/AWL?baseProducts=AW101").build()

    @Test
    fun aPayloadOverItsUseLimitIsReplacedAndTheCallRetriedOnce() {
        val prefs = SharedPrefsStore(stub.context, "attestation-test")
        val client = client(prefs, attest = true)
        // All 50 calls are expected to succeed with "payload-1", the only payload issued so far.
        repeat(50) { client.newCall(productRequest()).execute().use { assertEquals(200, it.code) } }

        // The 51st use goes past the limit, yet the call is still expected to answer 200, because
        // the retry interceptor gets a new payload and sends the call again.
        client.newCall(productRequest()).execute().use { assertEquals(200, it.code) }
        // 2 means exactly one new payload was issued: the first for call 1 and one more for the
        // retry.
        assertEquals(2, payloadsIssued)
        assertNotEquals("payload-1", prefs.readString("attestationPayloadPlayIntegrity", ""))
    }

    @Test
    fun aRejectedEmptyPayloadStartsTheFailWindow() {
        val prefs = SharedPrefsStore(stub.context, "attestation-test")
        client(prefs, attest = false).newCall(productRequest()).execute().use { assertEquals(401, it.code) }
        // 0 is the default when the key is missing, so a positive value shows the rejected call
        // wrote the start of the fail window.
        assertTrue(prefs.readLong("playIntegrityFirstFailStartTime", 0L) > 0L)
    }
}

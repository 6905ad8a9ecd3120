/*
 * Runs credit step three end to end against the stub back end that StubBackendRule provides. It
 * gets a bearer token with a password grant, builds a Retrofit client that attaches the token, and
 * wires CreditRepositoryImpl to an AccountStateHolder set to a logged-in customer. A real
 * checkCredit call supplies the CreditCheckResponse that the step-three view model then reads from
 * its SavedStateHandle. The test waits on the main looper for the documents to load and drives
 * ToggleTermsAction through a reflective navigator proxy. It checks that continuing fails until
 * the terms flag is set and then navigates to the completion screen.
 */
package uk.co.ralvavio.nbrownapp.credit

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di.OkHttpClientBuilderFactory
import app.di.RetrofitUtils
import app.di.Success
import app.errors.CrashReportingService
import app.errors.ErrorEvent
import app.errors.Severity
import brand.Brand
import brand.BuildConfigServiceImpl
import brand.BuildConfigValues
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.squareup.moshi.Moshi
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.auth.data.AccountStateHolder
import uk.co.ralvavio.nbrownapp.auth.data.Address2
import uk.co.ralvavio.nbrownapp.auth.data.AgreementStatus
import uk.co.ralvavio.nbrownapp.auth.data.ArrearsStatus
import uk.co.ralvavio.nbrownapp.auth.data.LoggedInAccount
import uk.co.ralvavio.nbrownapp.auth.data.MarketingOptInStatus
import uk.co.ralvavio.nbrownapp.core.network.adapters.BigDecimalMoshiAdapter
import uk.co.ralvavio.nbrownapp.core.network.adapters.SkuMoshiAdapter
import uk.co.ralvavio.nbrownapp.credit.data.CreditApi
import uk.co.ralvavio.nbrownapp.credit.data.CreditRepositoryImpl
import uk.co.ralvavio.nbrownapp.credit.data.UrlDownloadService
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.credit.feature.step3.CreditApplicationStepThreeViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.step3.LoadedDocumentsUiState
import uk.co.ralvavio.nbrownapp.credit.feature.step3.ToggleTermsAction
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.utils.Address
import uk.co.ralvavio.nbrownapp.utils.Sku5

/** Step three through its view model and the stub back end: the documents load, continuing needs the terms accepted, then the agreement is accepted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditStepThreeTest {
    /**
     * Supplies backend, with its baseUrl and settings such as attestation, and
     * remoteConfigService, which the repository also receives.
     */
    @get:Rule
    val stub = StubBackendRule()

    /**
     * Polls for up to 100 rounds. Each round drains the paused Robolectric main looper so that
     * posted work runs, returns as soon as done() is true, and otherwise sleeps 50 ms, which gives
     * roughly 5 s in all. A timeout returns silently and leaves the next assertion to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun documentsLoadAndTheAgreementIsAcceptedOnceTermsAre() {
        // This is set before any request, so none of the calls below runs into the stub's
        // attestation requirement.
        stub.backend.setAttestationRequired(false)
        // Any exception the repository reports is rethrown as an AssertionError, so a failure the
        // repository catches still fails the test.
        val crashReporting = object : CrashReportingService {
            override fun report(exception: Exception, errorEvent: ErrorEvent?, severity: Severity) = throw AssertionError(exception)
        }
        // A single plain client serves the token request. Through newBuilder it also serves as the
        // base of the authorised client, which shares its configuration.
        val plain = OkHttpClientBuilderFactory.provideOkHttpClientBuilder().build()
        val form = FormBody.Builder().add("grant_type", "password").add("username", "alex@example.com").add("password", "password1").build()
        // The trailing slash of the base URL is trimmed so the path joins with exactly one slash.
        // The access_token field of the JSON reply becomes the bearer token.
        val token = plain.newCall(Request.Builder().url(stub.backend.baseUrl().trimEnd('/') + "/auth/token").post(form).build()).execute()
            .use { JSONObject(it.body!!.string()).getString("access_token") }
        // This interceptor adds the Authorization header to every request Retrofit makes.
        val client = plain.newBuilder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build()
        // The Sku and BigDecimal adapters are registered so the credit models that use those types
        // can be converted to and from JSON.
        val retrofit = RetrofitUtils.create(Moshi.Builder().add(SkuMoshiAdapter()).add(BigDecimalMoshiAdapter()).build(), client, stub.backend.baseUrl())
        // The scope's Job is cancelled before the holder gets it, so any coroutine launched in
        // that scope is cancelled at once. The account state is set directly instead.
        val accounts = AccountStateHolder(CoroutineScope(Job().apply { cancel() }), crashReporting)
        // Setting accountState by hand makes the repository see a logged-in customer. Its customer
        // number, AC100001, matches the lambda passed to the view model below.
        accounts.accountState.value = LoggedInAccount("AC100001", "JDW", false, false, ArrearsStatus.NO_ARREARS, MarketingOptInStatus.values()[0],
            AgreementStatus.values()[0], "", false, false, false, false, LocalDate.of(1985, 4, 12), "Alex", "Taylor",
            Address2(addressLine1 = "Market Street", town = "Manchester", postcode = "M1 1AA"))
        // Both services come from the same authorised Retrofit, so document downloads and credit
        // calls both carry the token.
        val repository = CreditRepositoryImpl(crashReporting, retrofit.create(UrlDownloadService::class.java),
            retrofit.create(CreditApi::class.java), accounts, stub.remoteConfigService)
        // The basket holds a single item with quantity 1 at 40.00.
        val basket = CreditCheckRequest.Cart(listOf(CreditCheckRequest.Cart.Item(Sku5("AW101"), "01", 1, BigDecimal("40.00"))))
        // The cast fails the test at once if the check returns anything other than Success. The
        // unwrapped response then feeds the step-three SavedStateHandle.
        val checked = runBlocking { repository.checkCredit(CreditCheckRequest.TimeAtCurrentAddress(4, 2), null, basket) as Success<CreditCheckResponse, *> }.value

        // The SavedStateHandle keys must match the names the view model reads: customer name,
        // address, check response and the automatic-increase choice.
        val model = CreditApplicationStepThreeViewModel(repository, { "AC100001" }, BuildConfigServiceImpl(Brand.JDWILLIAMS, BuildConfigValues(false, "5.0.3", 1)),
            SavedStateHandle(mapOf("customerName" to "Alex Taylor", "customerAddress" to Address(addressLine1 = "Market Street", town = "Manchester", postcode = "M1 1AA"),
                "creditCheckResponse" to checked, "hasOptedForAutomaticCreditIncreases" to true)))
        // The limit comes from the stub's check response and is asserted right after construction,
        // before any document has loaded.
        assertEquals("£1000", model.uiState.value.creditLimitValue)
        // Documents load asynchronously, so the test polls until the state becomes
        // LoadedDocumentsUiState.
        idleUntil { model.uiState.value.documentsUiState is LoadedDocumentsUiState }
        val documents = (model.uiState.value.documentsUiState as LoadedDocumentsUiState).documents
        assertEquals(2, documents.size)
        // The second document is personalised with the customer name from the SavedStateHandle.
        // The HTML itself serves as the failure message.
        assertTrue(documents[1].html, documents[1].html.contains("Credit agreement for Alex Taylor"))

        val routes = mutableListOf<String>()
        // A dynamic proxy implements every DestinationsNavigator method. Each navigate call
        // records the string form of its first argument, methods returning Boolean answer true,
        // and every other method returns null.
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DestinationsNavigator::class.java)) { _, method, args ->
            if (method.name == "navigate") routes += args[0].toString()
            if (method.returnType == Boolean::class.javaPrimitiveType) true else null
        } as DestinationsNavigator
        // The action is invoked like a function. It checks the terms flag and then accepts the
        // agreement and navigates.
        val onContinue = ToggleTermsAction(model, navigator)
        onContinue()
        // Continuing before the terms are accepted sets hasError.
        assertTrue(model.uiState.value.hasError)
        // uiState is written directly, the way ticking the terms box would, before the second
        // attempt.
        model.uiState.value = model.uiState.value.copy(userHasAcceptedTerms = true)
        onContinue()
        // Accepting the agreement calls the stub back end, so the test polls until a route has
        // been recorded.
        idleUntil { routes.isNotEmpty() }
        // single() also proves that the first attempt navigated nowhere. The recorded route starts
        // with the completion screen's base route, followed by its arguments.
        assertTrue(routes.toString(), routes.single().startsWith("credit_application_complete_screen/"))
        // A successful acceptance also clears the error left by the first attempt.
        assertEquals(false, model.uiState.value.hasError)
    }
}

/*
 * Signs in against the stub back end with a password grant and builds a Retrofit client that sends
 * the returned token as a Bearer header. It then wires CreditRepositoryImpl to an
 * AccountStateHolder seeded with a logged-in account. The same basket is checked with two lengths
 * of time at the address. The second result goes to the completion view model and is accepted as
 * an agreement, and a larger basket is checked last.
 */
package uk.co.ralvavio.nbrownapp.credit

import android.app.Application
import app.di.OkHttpClientBuilderFactory
import app.di.RetrofitUtils
import app.di.Success
import app.errors.CrashReportingService
import app.errors.ErrorEvent
import app.errors.Severity
import androidx.lifecycle.SavedStateHandle
import brand.Brand
import brand.BuildConfigServiceImpl
import brand.BuildConfigValues
import com.squareup.moshi.Moshi
import creditcheck.CreditCheckResult
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
import uk.co.ralvavio.nbrownapp.credit.feature.complete.CreditApplicationCompleteViewModel
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.utils.Sku5

/** The credit check of step one through the repository, decided by the stub back end (applicant born 1985), and the completion screen's state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditCheckTest {
    @get:Rule
    val stub = StubBackendRule()

    @Test
    fun creditCheckDecidesThenAgreementIsAccepted() = runBlocking {
        // Turns off the stub's attestation requirement so the calls below go through without it.
        stub.backend.setAttestationRequired(false)
        // Any error the repository reports is rethrown as an AssertionError, so a reported error
        // fails the test.
        val crashReporting = object : CrashReportingService {
            override fun report(exception: Exception, errorEvent: ErrorEvent?, severity: Severity) = throw AssertionError(exception)
        }
        val plain = OkHttpClientBuilderFactory.provideOkHttpClientBuilder().build()
        val form = FormBody.Builder().add("grant_type", "password").add("username", "alex@example.com").add("password", "password1").build()
        // Posts the form to the stub's token endpoint, with any trailing slash stripped from the
        // base url, and reads access_token from the JSON body.
        val token = plain.newCall(Request.Builder().url(stub.backend.baseUrl().trimEnd('/') + "/auth/token").post(form).build()).execute()
            .use { JSONObject(it.body!!.string()).getString("access_token") }
        // Every request from this client gets the token as an Authorization Bearer header.
        val client = plain.newBuilder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build()
        val retrofit = RetrofitUtils.create(Moshi.Builder().add(SkuMoshiAdapter()).add(BigDecimalMoshiAdapter()).build(), client, stub.backend.baseUrl())
        // The holder gets a scope whose Job is already cancelled, so work launched in it is
        // cancelled at once; the account state is set directly instead.
        val accounts = AccountStateHolder(CoroutineScope(Job().apply { cancel() }), crashReporting)
        // AC100001 is the account number the agreement message echoes below; each values()[0]
        // takes that enum's first constant.
        accounts.accountState.value = LoggedInAccount("AC100001", "JDW", false, false, ArrearsStatus.NO_ARREARS, MarketingOptInStatus.values()[0],
            AgreementStatus.values()[0], "", false, false, false, false, LocalDate.of(1985, 4, 12), "Alex", "Taylor",
            Address2(addressLine1 = "Market Street", town = "Manchester", postcode = "M1 1AA"))
        val repository = CreditRepositoryImpl(crashReporting, retrofit.create(UrlDownloadService::class.java),
            retrofit.create(CreditApi::class.java), accounts, stub.remoteConfigService)
        val basket = CreditCheckRequest.Cart(listOf(CreditCheckRequest.Cart.Item(Sku5("AW101"), "01", 1, BigDecimal("40.00"))))

        // With four and two at the address and a £40 basket, the stub passes with a limit of 1000.
        val settled = repository.checkCredit(CreditCheckRequest.TimeAtCurrentAddress(4, 2), null, basket) as Success
        assertEquals(CreditCheckResult.PASS, settled.value.status)
        assertEquals("1000", settled.value.creditLimit)
        // One and zero at the address gives an assumed pass instead.
        val recent = repository.checkCredit(CreditCheckRequest.TimeAtCurrentAddress(1, 0), null, basket) as Success
        assertEquals(CreditCheckResult.ASSUMED_PASS, recent.value.status)
        // The view model reads the check response from the creditCheckResponse key. It formats the
        // limit with a pound sign and an asterisk, and the rate as a percentage marked variable.
        val complete = CreditApplicationCompleteViewModel(BuildConfigServiceImpl(Brand.JDWILLIAMS, BuildConfigValues(false, "5.0.3", 1)),
            SavedStateHandle(mapOf("creditCheckResponse" to recent.value)))
        assertEquals("£500*", complete.uiState.value.creditLimit)
        assertEquals("24.9% (variable)", complete.uiState.value.apr)
        // Accepting sends the assumed-pass result's rate and status back, with the true flag.
        val accepted = repository.acceptAgreement(recent.value.periodInterestRate, recent.value.status, true) as Success
        assertEquals("Agreement accepted for AC100001", accepted.value.message)
        val bigBasket = CreditCheckRequest.Cart(listOf(CreditCheckRequest.Cart.Item(Sku5("AW101"), "01", 1, BigDecimal("1500.00"))))
        // The address time matches the pass, but the basket is £1500, above the 1000 limit, and
        // the stub fails the check.
        assertEquals(CreditCheckResult.FAIL, (repository.checkCredit(CreditCheckRequest.TimeAtCurrentAddress(4, 2), null, bigBasket) as Success).value.status)
    }
}

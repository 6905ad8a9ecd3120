/*
 * Drives AddressLookupRepository against the stub address service through the app's own client and
 * Retrofit factories. DrabevioApiKeyInterceptor is built on the stub's remote config. Reported
 * exceptions are collected rather than thrown, so the failure test can count them. The main test
 * follows the lookup in three steps: search a partial postcode, expand the container it returns,
 * then retrieve one address from the expanded list.
 */
package uk.co.ralvavio.nbrownapp.network

import address2.DrabevioApiKeyInterceptor
import app.di.AddressLookupRetrofitFactory
import app.di.DrabevioOkHttpClientFactory
import app.di.Failure
import app.di.OkHttpClientBuilderFactory
import app.di.Success
import app.errors.CrashReportingService
import app.errors.ErrorEvent
import app.errors.Severity
import brand.Brand
import brand.BuildConfigServiceImpl
import brand.BuildConfigValues
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.annotation.Config
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupApi
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupRepository
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult
import uk.co.ralvavio.nbrownapp.core.addresslookup.ContainerSearchResult

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressLookupTest {
    @get:Rule
    val stub = StubBackendRule()

    /**
     * Filled by the crash-reporting fake and counted by the failure test.
     */
    private val reported = mutableListOf<Exception>()

    /**
     * Each call builds a new repository, but all of them share the same stub and the same reported
     * list.
     */
    private fun repository(): AddressLookupRepository {
        // The lookup client is built from the plain base client plus DrabevioApiKeyInterceptor,
        // which is constructed on the stub's remote config.
        val client = DrabevioOkHttpClientFactory.provideDrabevioOkHttpClient(
            OkHttpClientBuilderFactory.provideOkHttpClientBuilder().build(),
            DrabevioApiKeyInterceptor(stub.remoteConfigService)
        )
        val retrofit = AddressLookupRetrofitFactory.provideAddressLookupRetrofit(Moshi.Builder().build(), client, stub.remoteConfigService)
        val crashReporting = object : CrashReportingService {
            override fun report(exception: Exception, errorEvent: ErrorEvent?, severity: Severity) {
                reported += exception
            }
        }
        return AddressLookupRepository(
            BuildConfigServiceImpl(Brand.JACAMO, BuildConfigValues(false, "5.0.3", 1)),
            crashReporting,
            retrofit.create(AddressLookupApi::class.java)
        )
    }

    @Test
    fun findExpandAndRetrieveAnAddress() = runBlocking {
        val repository = repository()
        // The partial postcode "M1 1" must return exactly one result, a container whose text is
        // the full postcode M1 1AA.
        val postcodes = (repository.searchAddresses("M1 1") as Success).value
        val container = postcodes.single() as ContainerSearchResult
        assertEquals("M1 1AA", container.text)

        // Expanding the container gives five entries, and the second one is retrieved below.
        val addresses = (repository.expandItem(container) as Success).value
        assertEquals(5, addresses.size)
        // The cast fails the test if the second entry is not an AddressSearchResult.
        val address = (repository.retrieveAddress(addresses[1] as AddressSearchResult) as Success).value
        assertEquals("3", address.houseNumber)
        assertEquals("Market Street", address.addressLine1)
        assertEquals("Manchester", address.town)
        assertEquals("M1 1AA", address.postcode)
    }

    @Test
    fun retrievingAnUnknownAddressFailsAndIsReported() = runBlocking {
        // The stub has no address for this id, so retrieval must return Failure and report exactly
        // one exception.
        val result = repository().retrieveAddress(AddressSearchResult("A|M11AA|99", "99 Market Street", ""))
        assertTrue(result is Failure)
        assertEquals(1, reported.size)
    }
}

/*
 * Builds ProductRepositoryImpl from the app's own factories against the rule's back end and checks
 * that search and product detail results come through. These factories are the Moshi one with the
 * image URL adapter, the OkHttp builder and the remote-config Retrofit. The remote config service
 * passed to Retrofit and to the image adapter holds the defaults the rule rewrote to its own
 * ports. Each test turns off the back end's attestation check first, because this client adds no
 * attestation header.
 */
package uk.co.ralvavio.nbrownapp.network

import android.app.Application
import app.config2.AppConfig
import app.di.MoshiFactory
import app.di.OkHttpClientBuilderFactory
import app.di.RemoteConfigRetrofitFactory
import app.di.Success
import app.errors.CrashReportingService
import app.errors.ErrorEvent
import app.errors.Severity
import brand.Brand
import brand.BuildConfigServiceImpl
import brand.BuildConfigValues
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.core.network.adapters.ImageUrlMoshiAdapter
import uk.co.ralvavio.nbrownapp.products.data.ProductRepositoryImpl
import uk.co.ralvavio.nbrownapp.products.data.product.ProductService
import uk.co.ralvavio.nbrownapp.products.data.search.SearchService
import uk.co.ralvavio.nbrownapp.utils.Sku5

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductRepositoryTest {
    @get:Rule
    val stub = StubBackendRule()

    private fun repository(): ProductRepositoryImpl {
        val buildConfig = BuildConfigServiceImpl(Brand.AMBROSEWILSON, BuildConfigValues(false, "5.0.3", 1))
        val debugConfig = AppConfig(buildConfig)
        val moshi = MoshiFactory.provideMoshi(ImageUrlMoshiAdapter(buildConfig, debugConfig, stub.remoteConfigService))
        val client = OkHttpClientBuilderFactory.provideOkHttpClientBuilder().build()
        val retrofit = RemoteConfigRetrofitFactory.provideRemoteConfigRetrofit(moshi, client, stub.remoteConfigService, buildConfig, debugConfig)
        // Throws, so any error the repository reports fails the test at once instead of turning
        // into an empty result.
        val crashReporting = object : CrashReportingService {
            override fun report(exception: Exception, errorEvent: ErrorEvent?, severity: Severity) = throw AssertionError(exception)
        }
        return ProductRepositoryImpl(
            buildConfig, crashReporting, retrofit.create(SearchService::class.java), retrofit.create(ProductService::class.java), stub.remoteConfigService
        )
    }

    @Test
    fun searchReturnsTheSeededProductsThatMatch() = runBlocking {
        stub.backend.setAttestationRequired(false)
        // The cast throws ClassCastException if the repository returns anything other than
        // Success, which fails the test.
        val response = (repository().fetchSearchForText("dress") as Success).value
        assertTrue(response.products.isNotEmpty())
        assertTrue(response.products.all { it.name.contains("Dress", ignoreCase = true) })
        // The defaults name port 8480; the rule rewrote it to the back end's free port, so the
        // image base URL must carry that port.
        assertEquals("http://127.0.0.1:${stub.backend.port()}/images", response.products.first().imageUrl.baseUrl)
    }

    @Test
    fun productDetailsForASku() = runBlocking {
        stub.backend.setAttestationRequired(false)
        // single() fails unless exactly one product comes back for the one Sku5 asked for.
        val details = (repository().getProductDetailsForItems(arrayListOf(Sku5("AW101"))) as Success).value.products.single()
        assertEquals("Floral Midi Dress", details.name)
        assertTrue(details.variants.isNotEmpty())
        // compareTo is used because BigDecimal.equals also compares scale, so 39.0 and 39.00 would
        // not be equal.
        assertEquals(0, details.variants.first().price.compareTo(java.math.BigDecimal("39.00")))
    }
}

/*
 * Builds the content-service client with the app's own Moshi, OkHttp and Retrofit factories,
 * including image URL handling. It then fetches promo banners and looks from the stub back end
 * through ActRepositoryImpl. Any crash report is rethrown as an AssertionError, so a failure the
 * repository catches still fails the test.
 */
package uk.co.ralvavio.nbrownapp.network

import android.app.Application
import app.config2.AppConfig
import app.di.ConfigRetrofitFactory
import app.di.MoshiFactory
import app.di.OkHttpClientBuilderFactory
import app.di.Success
import app.errors.CrashReportingService
import app.errors.ErrorEvent
import app.errors.Severity
import brand.Brand
import brand.BuildConfigServiceImpl
import brand.BuildConfigValues
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.core.act.ActRepositoryImpl
import uk.co.ralvavio.nbrownapp.core.act.ActService
import uk.co.ralvavio.nbrownapp.core.network.adapters.ImageUrlMoshiAdapter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActRepositoryTest {
    @get:Rule
    val stub = StubBackendRule()

    @Test
    fun cmsContentGivesTheActivePromoBannersAndLooks() = runBlocking {
        // The same brand configuration goes to the Moshi adapter, the Retrofit factory and the
        // repository.
        val buildConfig = BuildConfigServiceImpl(Brand.AMBROSEWILSON, BuildConfigValues(false, "5.0.3", 1))
        val debugConfig = AppConfig(buildConfig)
        // ImageUrlMoshiAdapter is built with the build, debug and remote configurations.
        val moshi = MoshiFactory.provideMoshi(ImageUrlMoshiAdapter(buildConfig, debugConfig, stub.remoteConfigService))
        val client = OkHttpClientBuilderFactory.provideOkHttpClientBuilder().build()
        val retrofit = ConfigRetrofitFactory.provideConfigRetrofit(moshi, client, stub.remoteConfigService, buildConfig, debugConfig)
        val crashReporting = object : CrashReportingService {
            override fun report(exception: Exception, errorEvent: ErrorEvent?, severity: Severity) = throw AssertionError(exception)
        }
        val repository = ActRepositoryImpl(retrofit.create(ActService::class.java), buildConfig, crashReporting, debugConfig, stub.remoteConfigService)

        // Banners are fetched with forceRefresh = true. Each returned banner must have its Android
        // visibility flag set.
        val banners = (repository.getActivePromoBanners(forceRefresh = true) as Success).value
        assertTrue(banners.isNotEmpty())
        assertTrue(banners.all { it.visibilityOptions.android })
        // The looks call passes forceRefresh = false and must still return a non-empty list.
        val looks = (repository.getZenriMexItems(forceRefresh = false) as Success).value
        assertTrue(looks.isNotEmpty())
    }
}

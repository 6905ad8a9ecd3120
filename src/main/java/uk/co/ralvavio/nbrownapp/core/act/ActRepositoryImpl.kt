/*
 * Loads a remote configuration once and serves promo banners and zenriMex items filtered from it.
 * fetchConfig picks a remote-config key by environment, finds the entry for the build's brand
 * code, downloads the config through ActService and stores it in cachedConfig, which both public
 * methods share. The public methods turn every exception except cancellation into a reported
 * Failure.
 */
package uk.co.ralvavio.nbrownapp.core.act

import brand.BuildConfigService
import com.squareup.moshi.Types
import app.errors.CrashReportingService
import app.errors.Severity
import app.config2.AppEnvironment
import app.config2.DebugConfigService
import java.time.LocalDateTime
import app.di.Failure
import outcome.Result
import app.di.Success
import remoteconfig.RemoteConfigService
import kotlin.coroutines.cancellation.CancellationException

class ActRepositoryImpl(
    private val actService: ActService,
    private val buildConfigService: BuildConfigService,
    private val crashReportingService: CrashReportingService,
    private val debugConfigService: DebugConfigService,
    private val remoteConfigService: RemoteConfigService
) : ActRepository {
    /**
     * Set only after a successful download, so a failed fetch keeps any earlier value.
     */
    private var cachedConfig: ActConfig? = null
    internal suspend fun fetchConfig(
        forceRefresh: Boolean
    ): ActConfig = cachedConfig.takeIf {
        // A forced refresh skips the cache; with nothing cached, the fetch runs anyway.
        !forceRefresh
    } ?: run {
        // This when has no else branch, so a new AppEnvironment value must get a key here before
        // the code compiles.
        val configKeyName = when (debugConfigService.environment) {
            AppEnvironment.LIVE -> "configUrls"
            AppEnvironment.TEST -> "configUrls_test"
            AppEnvironment.PREPROD -> "configUrls_preprod"
        }
        val configUrls = checkNotNull(
            remoteConfigService.get<Map<String, ActUrlPathsConfig>>(
                configKey = configKeyName,
                type = Types.newParameterizedType(Map::class.java, String::class.java, ActUrlPathsConfig::class.java)
            )
        ) { "actUrlPathsConfig is null" }
        val brand = buildConfigService.brand.code()
        // An unknown brand fails with the list of known keys, which reaches the caller inside the
        // Failure.
        val actDetails = configUrls[brand] ?: throw IllegalStateException(
            "Could not find actUrlPathsConfig for brand '$brand'; available options were: ${configUrls.keys}"
        )
        // trim('/') strips slashes at both ends, so "/act/config/" becomes "act/config"; inner
        // slashes stay and are not escaped because the path is marked encoded.
        actService.getActConfig(actDetails.configPath.trim('/'))
            .also { cachedConfig = it }
    }

    override suspend fun getActivePromoBanners(
        forceRefresh: Boolean
    ): Result<List<PromoBanner>> = try {
        val config = fetchConfig(forceRefresh)
        val now = LocalDateTime.now()
        // Start is exclusive and end inclusive: a banner ending exactly now is still shown.
        Success(config.promoBanners.filter {
            it.visibilityOptions.android &&
                    it.startDate.isBefore(now) &&
                    !it.endDate.isBefore(now)
        })
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is neither reported nor turned into a Failure.
        throw e
    } catch (e: Exception) {
        crashReportingService.report(e, null, Severity.DEBUG)
        Failure(e)
    }

    override suspend fun getZenriMexItems(
        forceRefresh: Boolean
    ): Result<List<ZenriMexItem>> = try {
        // Shares the cache with banners, so a forced refresh here also refreshes them.
        Success(fetchConfig(forceRefresh)
            .shopTheLook
            .zenriMexItems
            .filter { it.isDisplayable })
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        crashReportingService.report(e, null, Severity.DEBUG)
        Failure(e)
    }
}

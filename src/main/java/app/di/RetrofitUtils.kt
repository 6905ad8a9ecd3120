package app.di

import app.config2.DebugConfigService
import brand.BuildConfigService
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import remoteconfig.RemoteConfigService
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import uk.co.ralvavio.nbrownapp.core.network.objects.BffMobileGatewayConfig

/**
 * Builds the app's Retrofit instances and works out their base URLs from remote config.
 */
object RetrofitUtils {
    /** Base URL used while remote config names none; calls made through it fail to connect. */
    private const val UNCONFIGURED_BASE_URL = "http://localhost/"

    @JvmStatic
    fun create(moshi: Moshi, okHttpClient: OkHttpClient, baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl.ifEmpty { UNCONFIGURED_BASE_URL })
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    /** Retrofit needs a base URL ending in a slash; an empty one stays empty. */
    @JvmStatic
    fun normalizeBaseUrl(url: String): String = if (url.isEmpty() || url.endsWith("/")) url else "$url/"

    /**
     * The mobile gateway's base URL from remote config `mobileGatewayConfig`: the qa environment in
     * debug builds, production otherwise.
     */
    @JvmStatic
    fun resolveBaseUrl(
        buildConfigService: BuildConfigService,
        debugConfigService: DebugConfigService,
        remoteConfigService: RemoteConfigService,
    ): String {
        val environment = remoteConfigService.getConfig(BffMobileGatewayConfig::class.java, "mobileGatewayConfig")?.environment
        val config = (if (buildConfigService.isDebug) environment?.qa else null) ?: environment?.production ?: return ""
        return normalizeBaseUrl("${config.scheme}://${config.host}:${config.port}${config.path}")
    }
}

/*
 * Builds a Retrofit whose base URL is the brand's cmsConfigUrlBase, read from a remote-config map
 * of ConfigurationModel keyed by brand. In debug builds, the selected environment chooses which
 * remote-config key holds that map. The URL is passed through RetrofitUtils.normalizeBaseUrl
 * before RetrofitUtils.create.
 */
package app.di

import app.config2.AppEnvironment
import app.config2.DebugConfigService
import brand.BuildConfigService
import brand.BuildConfigServiceImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.OkHttpClient
import remoteconfig.RemoteConfigService
import remoteconfig.RemoteConfigServiceImpl
import retrofit2.Retrofit
import uk.co.ralvavio.nbrownapp.core.network.objects.ConfigurationModel

class ConfigRetrofitFactory(
    private val moshiProvider: javax.inject.Provider<Moshi>,
    private val okHttpClientProvider: javax.inject.Provider<OkHttpClient>,
    private val remoteConfigServiceProvider: javax.inject.Provider<RemoteConfigService>,
    private val buildConfigServiceProvider: javax.inject.Provider<BuildConfigService>,
    private val debugConfigServiceProvider: javax.inject.Provider<DebugConfigService>
) : javax.inject.Provider<Retrofit> {
    override fun get(): Retrofit = provideConfigRetrofit(
        moshiProvider.get(),
        okHttpClientProvider.get(),
        remoteConfigServiceProvider.get(),
        buildConfigServiceProvider.get(),
        debugConfigServiceProvider.get()
    )

    companion object {
        @JvmStatic
        fun provideConfigRetrofit(
            moshi: Moshi,
            okHttpClient: OkHttpClient,
            remoteConfigService: RemoteConfigService,
            buildConfigService: BuildConfigService,
            debugConfigService: DebugConfigService
        ): Retrofit {
            // This cast, and the one on remoteConfigService, throws ClassCastException if other
            // implementations are injected.
            val buildConfig = buildConfigService as BuildConfigServiceImpl
            var configKey = "configUrls"
            // Debug builds may read the config URLs of the selected environment
            if (buildConfig.isDebug) {
                // TEST reads configUrls_test and PREPROD reads configUrls_preprod. Any other
                // environment, and every non-debug build, keeps configUrls.
                when (debugConfigService.environment) {
                    AppEnvironment.TEST -> configKey = "configUrls_test"
                    AppEnvironment.PREPROD -> configKey = "configUrls_preprod"
                    else -> Unit
                }
            }
            // Describes Map<String, ConfigurationModel> as the target type passed to getTyped.
            val mapType = Types.newParameterizedType(Map::class.java, String::class.java, ConfigurationModel::class.java)
            val configs = (remoteConfigService as RemoteConfigServiceImpl).getTyped(configKey, mapType) as Map<*, *>?
            val model = configs?.get(buildConfig.brandKey()) as ConfigurationModel?
            val url = model?.cmsConfigUrlBase
            // A missing key, brand entry or cmsConfigUrlBase leaves url null, so an empty string
            // is normalized. For example, a debug build on TEST whose configUrls_test has no entry
            // for brandKey() ends up with "".
            return RetrofitUtils.create(moshi, okHttpClient, RetrofitUtils.normalizeBaseUrl(url ?: ""))
        }
    }
}

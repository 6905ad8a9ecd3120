package app.di

import app.config2.AppEnvironment
import app.config2.DebugConfigService
import app.config.DebugConfigServiceImpl
import brand.BuildConfigService
import brand.BuildConfigServiceImpl
import com.squareup.moshi.b1_2
import com.squareup.moshi.t1_2
import okhttp3.s1_2
import remoteconfig.RemoteConfigService
import remoteconfig.RemoteConfigServiceImpl
import retrofit2.u1_2
import uk.co.ralvavio.nbrownapp.core.network.objects.ConfigurationModel

class ConfigRetrofitFactory(
    private val moshiProvider: ak.a_2<b1_2>,
    private val okHttpClientProvider: ak.a_2<s1_2>,
    private val remoteConfigServiceProvider: ak.a_2<RemoteConfigService>,
    private val buildConfigServiceProvider: ak.a_2<BuildConfigService>,
    private val debugConfigServiceProvider: ak.a_2<DebugConfigService>
) : ak.a_2<u1_2> {
    /**
     * Every get() reads all five providers again; nothing is cached in this factory.
     */
    override fun get(): u1_2 = provideConfigRetrofit(
        moshiProvider.get(),
        okHttpClientProvider.get(),
        remoteConfigServiceProvider.get(),
        buildConfigServiceProvider.get(),
        debugConfigServiceProvider.get()
    )

    companion object {
        @JvmStatic
        fun provideConfigRetrofit(
            moshi: b1_2,
            okHttpClient: s1_2,
            remoteConfigService: RemoteConfigService,
            buildConfigService: BuildConfigService,
            debugConfigService: DebugConfigService
        ): u1_2 {
            // Both casts need the Impl classes; any other implementation throws ClassCastException
            // here.
            val buildConfig = buildConfigService as BuildConfigServiceImpl
            // Release builds always read this key. Debug builds switch only for TEST or PREPROD,
            // so TEST reads "configUrls_test".
            var configKey = "configUrls"
            // Debug builds may read the config URLs of the selected environment
            if (buildConfig.isDebug) {
                when ((debugConfigService as DebugConfigServiceImpl).environment) {
                    AppEnvironment.TEST -> configKey = "configUrls_test"
                    AppEnvironment.PREPROD -> configKey = "configUrls_preprod"
                    else -> Unit
                }
            }
            val mapType = t1_2.d(Map::class.java, String::class.java, ConfigurationModel::class.java)
            // A missing key, no entry for this app's configKey() or a null url all leave an empty
            // string for normalizeBaseUrl below.
            val configs = (remoteConfigService as RemoteConfigServiceImpl).getTyped(configKey, mapType) as Map<*, *>?
            val model = configs?.get(buildConfig.appConfig.configKey()) as ConfigurationModel?
            val url = model?.url
            return RetrofitUtils.create(moshi, okHttpClient, RetrofitUtils.normalizeBaseUrl(url ?: ""))
        }
    }
}

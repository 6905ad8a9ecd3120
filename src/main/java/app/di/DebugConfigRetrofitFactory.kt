package app.di

import app.config2.DebugConfigService
import brand.BuildConfigService
import com.squareup.moshi.b1_2
import okhttp3.s1_2
import remoteconfig.RemoteConfigService
import retrofit2.u1_2

/**
 * Each get() reads all five providers again and calls the static provider.
 */
class DebugConfigRetrofitFactory(
    private val moshiProvider: ak.a_2<b1_2>,
    private val okHttpClientProvider: ak.a_2<s1_2>,
    private val remoteConfigServiceProvider: ak.a_2<RemoteConfigService>,
    private val buildConfigServiceProvider: ak.a_2<BuildConfigService>,
    private val debugConfigServiceProvider: ak.a_2<DebugConfigService>
) : ak.a_2<u1_2> {
    override fun get(): u1_2 = provideDebugConfigRetrofit(
        moshiProvider.get(),
        okHttpClientProvider.get(),
        remoteConfigServiceProvider.get(),
        buildConfigServiceProvider.get(),
        debugConfigServiceProvider.get()
    )

    companion object {
        @JvmStatic
        fun provideDebugConfigRetrofit(
            moshi: b1_2,
            okHttpClient: s1_2,
            remoteConfigService: RemoteConfigService,
            buildConfigService: BuildConfigService,
            debugConfigService: DebugConfigService
        ): u1_2 {
            // The base URL comes from resolveBaseUrl, not a configUrls lookup; this body matches
            // the Build and RemoteConfig Retrofit factories.
            return RetrofitUtils.create(
                moshi,
                okHttpClient,
                RetrofitUtils.resolveBaseUrl(buildConfigService, debugConfigService, remoteConfigService)
            )
        }
    }
}

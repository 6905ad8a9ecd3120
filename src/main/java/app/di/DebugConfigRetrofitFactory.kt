/*
 * Builds a Retrofit on the injected Moshi and OkHttpClient, with the base URL that
 * RetrofitUtils.resolveBaseUrl picks from the build, debug and remote config services. get() reads
 * all five providers on each call, and the static provideDebugConfigRetrofit can be used directly.
 */
package app.di

import app.config2.DebugConfigService
import brand.BuildConfigService
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import remoteconfig.RemoteConfigService
import retrofit2.Retrofit

class DebugConfigRetrofitFactory(
    private val moshiProvider: javax.inject.Provider<Moshi>,
    private val okHttpClientProvider: javax.inject.Provider<OkHttpClient>,
    private val remoteConfigServiceProvider: javax.inject.Provider<RemoteConfigService>,
    private val buildConfigServiceProvider: javax.inject.Provider<BuildConfigService>,
    private val debugConfigServiceProvider: javax.inject.Provider<DebugConfigService>
) : javax.inject.Provider<Retrofit> {
    override fun get(): Retrofit = provideDebugConfigRetrofit(
        moshiProvider.get(),
        okHttpClientProvider.get(),
        remoteConfigServiceProvider.get(),
        buildConfigServiceProvider.get(),
        debugConfigServiceProvider.get()
    )

    companion object {
        @JvmStatic
        fun provideDebugConfigRetrofit(
            moshi: Moshi,
            okHttpClient: OkHttpClient,
            remoteConfigService: RemoteConfigService,
            buildConfigService: BuildConfigService,
            debugConfigService: DebugConfigService
        ): Retrofit {
            // This factory makes no isDebug check and reads no environment itself. All three
            // services go to resolveBaseUrl unchanged, just as in BuildConfigRetrofitFactory.
            return RetrofitUtils.create(
                moshi,
                okHttpClient,
                RetrofitUtils.resolveBaseUrl(buildConfigService, debugConfigService, remoteConfigService)
            )
        }
    }
}

package app.di

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import remoteconfig.RemoteConfigService
import remoteconfig.RemoteConfigServiceImpl
import retrofit2.Retrofit
import uk.co.ralvavio.nbrownapp.core.network.objects.NetworkServiceConfig

class AddressLookupRetrofitFactory(
    private val moshiProvider: javax.inject.Provider<Moshi>,
    private val okHttpClientProvider: javax.inject.Provider<OkHttpClient>,
    private val remoteConfigServiceProvider: javax.inject.Provider<RemoteConfigService>
) : javax.inject.Provider<Retrofit> {
    override fun get(): Retrofit = provideAddressLookupRetrofit(
        moshiProvider.get(),
        okHttpClientProvider.get(),
        remoteConfigServiceProvider.get()
    )

    companion object {
        @JvmStatic
        fun provideAddressLookupRetrofit(
            moshi: Moshi,
            okHttpClient: OkHttpClient,
            remoteConfigService: RemoteConfigService
        ): Retrofit {
            // The cast needs RemoteConfigServiceImpl. With no addressLookupConfig the base URL is
            // empty. Otherwise scheme, "://", host and path are joined with nothing between host
            // and path, so path must begin with a slash.
            val config = (remoteConfigService as RemoteConfigServiceImpl)
                .getObject(NetworkServiceConfig::class.java, "addressLookupConfig") as NetworkServiceConfig?
            return RetrofitUtils.create(
                moshi,
                okHttpClient,
                if (config != null) RetrofitUtils.normalizeBaseUrl(config.scheme + "://" + config.host + config.path) else ""
            )
        }
    }
}

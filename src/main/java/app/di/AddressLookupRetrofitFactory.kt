package app.di

import com.squareup.moshi.b1_2
import okhttp3.s1_2
import remoteconfig.RemoteConfigService
import remoteconfig.RemoteConfigServiceImpl
import retrofit2.u1_2
import uk.co.ralvavio.nbrownapp.core.network.objects.NetworkServiceConfig

class AddressLookupRetrofitFactory(
    private val moshiProvider: ak.a_2<b1_2>,
    private val okHttpClientProvider: ak.a_2<s1_2>,
    private val remoteConfigServiceProvider: ak.a_2<RemoteConfigService>
) : ak.a_2<u1_2> {
    override fun get(): u1_2 = provideAddressLookupRetrofit(
        moshiProvider.get(),
        okHttpClientProvider.get(),
        remoteConfigServiceProvider.get()
    )

    companion object {
        @JvmStatic
        fun provideAddressLookupRetrofit(
            moshi: b1_2,
            okHttpClient: s1_2,
            remoteConfigService: RemoteConfigService
        ): u1_2 {
            // The cast needs RemoteConfigServiceImpl. With no addressLookupConfig the base URL is
            // empty. Otherwise protocol, "://", host and path are joined with nothing between host
            // and path, so path must begin with a slash.
            val config = (remoteConfigService as RemoteConfigServiceImpl)
                .getObject(NetworkServiceConfig::class.java, "addressLookupConfig") as NetworkServiceConfig?
            return RetrofitUtils.create(
                moshi,
                okHttpClient,
                if (config != null) RetrofitUtils.normalizeBaseUrl(config.protocol + "://" + config.host + config.path) else ""
            )
        }
    }
}

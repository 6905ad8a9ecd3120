/*
 * Builds the base OkHttpClient by adding three interceptors to an injected builder: logging, then
 * SensorDataInterceptor, then DeviceQueryInterceptor. get() takes one instance from each provider
 * and passes them to the static provideBaseOkHttpClient, which can also be called without a
 * factory.
 */
package app.di

import okhttp3.logging.HttpLoggingInterceptor
import app.interceptors.SensorDataInterceptor
import okhttp3.OkHttpClient
import uk.co.ralvavio.nbrownapp.core.network.bff.DeviceQueryInterceptor

class BaseOkHttpClientFactory(
    private val builderProvider: javax.inject.Provider<OkHttpClient.Builder>,
    private val loggingInterceptorProvider: javax.inject.Provider<HttpLoggingInterceptor>,
    private val akamaiBmpInterceptorProvider: javax.inject.Provider<SensorDataInterceptor>,
    private val bffAttestationQueryInterceptorProvider: javax.inject.Provider<DeviceQueryInterceptor>
) : javax.inject.Provider<OkHttpClient> {
    override fun get(): OkHttpClient = provideBaseOkHttpClient(
        builderProvider.get(),
        loggingInterceptorProvider.get(),
        akamaiBmpInterceptorProvider.get(),
        bffAttestationQueryInterceptorProvider.get()
    )

    companion object {
        @JvmStatic
        fun provideBaseOkHttpClient(
            builder: OkHttpClient.Builder,
            loggingInterceptor: HttpLoggingInterceptor,
            akamaiBmpInterceptor: SensorDataInterceptor,
            bffAttestationQueryInterceptor: DeviceQueryInterceptor
        ): OkHttpClient {
            // The builder is changed in place, so each call needs its own builder, or interceptors
            // pile up. OkHttp runs application interceptors in the order they are added, so
            // logging sees a request before the two added after it.
            builder.addInterceptor(loggingInterceptor)
            builder.addInterceptor(akamaiBmpInterceptor)
            builder.addInterceptor(bffAttestationQueryInterceptor)
            return builder.build()
        }
    }
}

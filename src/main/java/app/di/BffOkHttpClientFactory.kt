/*
 * Builds the OkHttpClient that carries CorrelationIdInterceptor in place of AuthInterceptor; the
 * other interceptors are the same as in BffAuthOkHttpClientFactory. get() takes one instance from
 * each of the seven providers. The static provideBffOkHttpClient adds them to the given builder in
 * a fixed order and builds the client. The builder is changed in place, so it must not be one
 * already used for another client.
 */
package app.di

import okhttp3.logging.HttpLoggingInterceptor
import app.interceptors.SensorDataInterceptor
import okhttp3.OkHttpClient
import uk.co.ralvavio.nbrownapp.core.network.bff.AttestationRetryInterceptor
import uk.co.ralvavio.nbrownapp.core.network.bff.BffAttestationInterceptor
import uk.co.ralvavio.nbrownapp.core.network.bff.CorrelationIdInterceptor
import uk.co.ralvavio.nbrownapp.core.network.bff.DeviceQueryInterceptor

class BffOkHttpClientFactory(
    private val builderProvider: javax.inject.Provider<OkHttpClient.Builder>,
    private val loggingInterceptorProvider: javax.inject.Provider<HttpLoggingInterceptor>,
    private val akamaiBmpInterceptorProvider: javax.inject.Provider<SensorDataInterceptor>,
    private val bffAttestationQueryInterceptorProvider: javax.inject.Provider<DeviceQueryInterceptor>,
    private val bffAttestationHeaderInterceptorProvider: javax.inject.Provider<BffAttestationInterceptor>,
    private val bffAttestationErrorResponseInterceptorProvider: javax.inject.Provider<AttestationRetryInterceptor>,
    private val bloomreachXCorrelationIdInterceptorProvider: javax.inject.Provider<CorrelationIdInterceptor>
) : javax.inject.Provider<OkHttpClient> {
    override fun get(): OkHttpClient = provideBffOkHttpClient(
        builderProvider.get(),
        loggingInterceptorProvider.get(),
        akamaiBmpInterceptorProvider.get(),
        bffAttestationQueryInterceptorProvider.get(),
        bffAttestationHeaderInterceptorProvider.get(),
        bffAttestationErrorResponseInterceptorProvider.get(),
        bloomreachXCorrelationIdInterceptorProvider.get()
    )

    companion object {
        @JvmStatic
        fun provideBffOkHttpClient(
            builder: OkHttpClient.Builder,
            loggingInterceptor: HttpLoggingInterceptor,
            akamaiBmpInterceptor: SensorDataInterceptor,
            bffAttestationQueryInterceptor: DeviceQueryInterceptor,
            bffAttestationHeaderInterceptor: BffAttestationInterceptor,
            bffAttestationErrorResponseInterceptor: AttestationRetryInterceptor,
            bloomreachXCorrelationIdInterceptor: CorrelationIdInterceptor
        ): OkHttpClient {
            // The order of addInterceptor calls sets the call chain: earlier interceptors wrap
            // later ones. Logging therefore sees each request before any of the five that follow
            // it.
            builder.addInterceptor(loggingInterceptor)
            builder.addInterceptor(akamaiBmpInterceptor)
            builder.addInterceptor(bffAttestationQueryInterceptor)
            builder.addInterceptor(bffAttestationHeaderInterceptor)
            // The correlation interceptor runs after BffAttestationInterceptor and before the
            // interceptor added last, so each sees the request as the ones before it have left it.
            builder.addInterceptor(bloomreachXCorrelationIdInterceptor)
            // Added last, so it sits closest to the network and sees each response first.
            builder.addInterceptor(bffAttestationErrorResponseInterceptor)
            return builder.build()
        }
    }
}

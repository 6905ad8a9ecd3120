/*
 * Builds the OkHttpClient that carries AuthInterceptor. It starts with the same three interceptors
 * as BaseOkHttpClientFactory, then adds BffAttestationInterceptor, AuthInterceptor and
 * AttestationRetryInterceptor. get() takes one instance from each of the seven providers and
 * passes them to provideBffAuthOkHttpClient, which fills the builder and builds it. The only
 * difference from BffOkHttpClientFactory is that AuthInterceptor takes the slot
 * CorrelationIdInterceptor holds there.
 */
package app.di

import okhttp3.logging.HttpLoggingInterceptor
import app.interceptors.SensorDataInterceptor
import okhttp3.OkHttpClient
import uk.co.ralvavio.nbrownapp.core.network.bff.AttestationRetryInterceptor
import uk.co.ralvavio.nbrownapp.core.network.bff.AuthInterceptor
import uk.co.ralvavio.nbrownapp.core.network.bff.BffAttestationInterceptor
import uk.co.ralvavio.nbrownapp.core.network.bff.DeviceQueryInterceptor

class BffAuthOkHttpClientFactory(
    private val builderProvider: javax.inject.Provider<OkHttpClient.Builder>,
    private val loggingInterceptorProvider: javax.inject.Provider<HttpLoggingInterceptor>,
    private val akamaiBmpInterceptorProvider: javax.inject.Provider<SensorDataInterceptor>,
    private val bffAttestationQueryInterceptorProvider: javax.inject.Provider<DeviceQueryInterceptor>,
    private val bffAttestationHeaderInterceptorProvider: javax.inject.Provider<BffAttestationInterceptor>,
    private val bffAttestationErrorResponseInterceptorProvider: javax.inject.Provider<AttestationRetryInterceptor>,
    private val bffAuthInterceptorProvider: javax.inject.Provider<AuthInterceptor>
) : javax.inject.Provider<OkHttpClient> {
    override fun get(): OkHttpClient = provideBffAuthOkHttpClient(
        builderProvider.get(),
        loggingInterceptorProvider.get(),
        akamaiBmpInterceptorProvider.get(),
        bffAttestationQueryInterceptorProvider.get(),
        bffAttestationHeaderInterceptorProvider.get(),
        bffAttestationErrorResponseInterceptorProvider.get(),
        bffAuthInterceptorProvider.get()
    )

    companion object {
        @JvmStatic
        fun provideBffAuthOkHttpClient(
            builder: OkHttpClient.Builder,
            loggingInterceptor: HttpLoggingInterceptor,
            akamaiBmpInterceptor: SensorDataInterceptor,
            bffAttestationQueryInterceptor: DeviceQueryInterceptor,
            bffAttestationHeaderInterceptor: BffAttestationInterceptor,
            bffAttestationErrorResponseInterceptor: AttestationRetryInterceptor,
            bffAuthInterceptor: AuthInterceptor
        ): OkHttpClient {
            // OkHttp calls application interceptors in the order they are added on the way out and
            // in reverse on the way back. So logging sees the request before the five interceptors
            // after it, and sees the response after they have handled it.
            builder.addInterceptor(loggingInterceptor)
            builder.addInterceptor(akamaiBmpInterceptor)
            builder.addInterceptor(bffAttestationQueryInterceptor)
            builder.addInterceptor(bffAttestationHeaderInterceptor)
            builder.addInterceptor(bffAuthInterceptor)
            // Its provider is fifth in the constructor, but this interceptor is added last, so it
            // is the innermost. It sees the request after AuthInterceptor and all the others, and
            // sees the response before any of them.
            builder.addInterceptor(bffAttestationErrorResponseInterceptor)
            return builder.build()
        }
    }
}

package app.di

import app.format.LoggingInterceptor
import app.interceptors.SensorDataInterceptor
import okhttp3.q1_2
import okhttp3.s1_2
import uk.co.ralvavio.nbrownapp.core.network.bff.AttestationRetryInterceptor
import uk.co.ralvavio.nbrownapp.core.network.bff.AuthInterceptor
import uk.co.ralvavio.nbrownapp.core.network.bff.BffAttestationInterceptor
import uk.co.ralvavio.nbrownapp.core.network.bff.DeviceQueryInterceptor

/**
 * Each get() reads all seven providers again; no value is cached in this factory.
 */
class BffAuthOkHttpClientFactory(
    private val builderProvider: ak.a_2<q1_2>,
    private val loggingInterceptorProvider: ak.a_2<LoggingInterceptor>,
    private val akamaiBmpInterceptorProvider: ak.a_2<SensorDataInterceptor>,
    private val bffAttestationQueryInterceptorProvider: ak.a_2<DeviceQueryInterceptor>,
    private val bffAttestationHeaderInterceptorProvider: ak.a_2<BffAttestationInterceptor>,
    private val bffAttestationErrorResponseInterceptorProvider: ak.a_2<AttestationRetryInterceptor>,
    private val bffAuthInterceptorProvider: ak.a_2<AuthInterceptor>
) : ak.a_2<s1_2> {
    override fun get(): s1_2 = provideBffAuthOkHttpClient(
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
            builder: q1_2,
            loggingInterceptor: LoggingInterceptor,
            akamaiBmpInterceptor: SensorDataInterceptor,
            bffAttestationQueryInterceptor: DeviceQueryInterceptor,
            bffAttestationHeaderInterceptor: BffAttestationInterceptor,
            bffAttestationErrorResponseInterceptor: AttestationRetryInterceptor,
            bffAuthInterceptor: AuthInterceptor
        ): s1_2 {
            // Calls run in this order: the auth interceptor sits between the attestation header
            // and error-response ones, and the error-response one is passed last. There is no
            // correlation-id interceptor here.
            builder.a(loggingInterceptor)
            builder.a(akamaiBmpInterceptor)
            builder.a(bffAttestationQueryInterceptor)
            builder.a(bffAttestationHeaderInterceptor)
            builder.a(bffAuthInterceptor)
            builder.a(bffAttestationErrorResponseInterceptor)
            return s1_2(builder)
        }
    }
}

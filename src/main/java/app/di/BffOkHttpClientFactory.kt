package app.di

import app.format.LoggingInterceptor
import app.interceptors.SensorDataInterceptor
import okhttp3.q1_2
import okhttp3.s1_2
import uk.co.ralvavio.nbrownapp.core.network.bff.AttestationRetryInterceptor
import uk.co.ralvavio.nbrownapp.core.network.bff.BffAttestationInterceptor
import uk.co.ralvavio.nbrownapp.core.network.bff.CorrelationIdInterceptor
import uk.co.ralvavio.nbrownapp.core.network.bff.DeviceQueryInterceptor

/**
 * Each get() reads all seven providers again; no value is cached in this factory.
 */
class BffOkHttpClientFactory(
    private val builderProvider: ak.a_2<q1_2>,
    private val loggingInterceptorProvider: ak.a_2<LoggingInterceptor>,
    private val akamaiBmpInterceptorProvider: ak.a_2<SensorDataInterceptor>,
    private val bffAttestationQueryInterceptorProvider: ak.a_2<DeviceQueryInterceptor>,
    private val bffAttestationHeaderInterceptorProvider: ak.a_2<BffAttestationInterceptor>,
    private val bffAttestationErrorResponseInterceptorProvider: ak.a_2<AttestationRetryInterceptor>,
    private val bloomreachXCorrelationIdInterceptorProvider: ak.a_2<CorrelationIdInterceptor>
) : ak.a_2<s1_2> {
    override fun get(): s1_2 = provideBffOkHttpClient(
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
            builder: q1_2,
            loggingInterceptor: LoggingInterceptor,
            akamaiBmpInterceptor: SensorDataInterceptor,
            bffAttestationQueryInterceptor: DeviceQueryInterceptor,
            bffAttestationHeaderInterceptor: BffAttestationInterceptor,
            bffAttestationErrorResponseInterceptor: AttestationRetryInterceptor,
            bloomreachXCorrelationIdInterceptor: CorrelationIdInterceptor
        ): s1_2 {
            // Calls run in this order, which differs from the constructor: the correlation-id
            // interceptor comes before the error-response one, and the error-response one is
            // passed last, after the three shared with BaseOkHttpClientFactory.
            builder.a(loggingInterceptor)
            builder.a(akamaiBmpInterceptor)
            builder.a(bffAttestationQueryInterceptor)
            builder.a(bffAttestationHeaderInterceptor)
            builder.a(bloomreachXCorrelationIdInterceptor)
            builder.a(bffAttestationErrorResponseInterceptor)
            return s1_2(builder)
        }
    }
}

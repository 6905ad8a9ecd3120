package app.di

import app.format.LoggingInterceptor
import app.interceptors.SensorDataInterceptor
import okhttp3.q1_2
import okhttp3.s1_2
import uk.co.ralvavio.nbrownapp.core.network.bff.DeviceQueryInterceptor

/**
 * Only logging, sensor data and device query interceptors; no attestation header, auth,
 * correlation-id or retry interceptor is passed here.
 */
class BaseOkHttpClientFactory(
    private val builderProvider: ak.a_2<q1_2>,
    private val loggingInterceptorProvider: ak.a_2<LoggingInterceptor>,
    private val akamaiBmpInterceptorProvider: ak.a_2<SensorDataInterceptor>,
    private val bffAttestationQueryInterceptorProvider: ak.a_2<DeviceQueryInterceptor>
) : ak.a_2<s1_2> {
    override fun get(): s1_2 = provideBaseOkHttpClient(
        builderProvider.get(),
        loggingInterceptorProvider.get(),
        akamaiBmpInterceptorProvider.get(),
        bffAttestationQueryInterceptorProvider.get()
    )

    companion object {
        @JvmStatic
        fun provideBaseOkHttpClient(
            builder: q1_2,
            loggingInterceptor: LoggingInterceptor,
            akamaiBmpInterceptor: SensorDataInterceptor,
            bffAttestationQueryInterceptor: DeviceQueryInterceptor
        ): s1_2 {
            // These three calls run in this order, the same first three as in the Bff client
            // factories.
            builder.a(loggingInterceptor)
            builder.a(akamaiBmpInterceptor)
            builder.a(bffAttestationQueryInterceptor)
            return s1_2(builder)
        }
    }
}

package app.di

import address2.DrabevioApiKeyInterceptor
import okhttp3.q1_2
import okhttp3.s1_2

class DrabevioOkHttpClientFactory(
    private val okHttpClientProvider: ak.a_2<s1_2>,
    private val drabevioInterceptorProvider: ak.a_2<DrabevioApiKeyInterceptor>
) : ak.a_2<s1_2> {
    override fun get(): s1_2 = provideDrabevioOkHttpClient(
        okHttpClientProvider.get(),
        drabevioInterceptorProvider.get()
    )

    companion object {
        @JvmStatic
        fun provideDrabevioOkHttpClient(okHttpClient: s1_2, drabevioInterceptor: DrabevioApiKeyInterceptor): s1_2 {
            // Starts from the injected client rather than an empty builder; drabevioInterceptor is
            // the only one passed to a here.
            val builder = q1_2(okHttpClient)
            builder.a(drabevioInterceptor)
            return s1_2(builder)
        }
    }
}

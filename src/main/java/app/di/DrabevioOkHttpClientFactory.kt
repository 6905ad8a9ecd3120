package app.di

import address2.DrabevioApiKeyInterceptor
import okhttp3.OkHttpClient

class DrabevioOkHttpClientFactory(
    private val okHttpClientProvider: javax.inject.Provider<OkHttpClient>,
    private val drabevioInterceptorProvider: javax.inject.Provider<DrabevioApiKeyInterceptor>
) : javax.inject.Provider<OkHttpClient> {
    override fun get(): OkHttpClient = provideDrabevioOkHttpClient(
        okHttpClientProvider.get(),
        drabevioInterceptorProvider.get()
    )

    companion object {
        @JvmStatic
        fun provideDrabevioOkHttpClient(okHttpClient: OkHttpClient, drabevioInterceptor: DrabevioApiKeyInterceptor): OkHttpClient {
            // Starts from the injected client rather than an empty builder; drabevioInterceptor is
            // the only one passed to a here.
            val builder = okHttpClient.newBuilder()
            builder.addInterceptor(drabevioInterceptor)
            return builder.build()
        }
    }
}

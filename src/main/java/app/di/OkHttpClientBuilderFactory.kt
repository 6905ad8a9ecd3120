/*
 * Returns a new, unbuilt OkHttpClient.Builder with timeouts and connection retry set, so callers
 * can add interceptors before building.
 */
package app.di

import okhttp3.OkHttpClient

import java.util.concurrent.TimeUnit

class OkHttpClientBuilderFactory : javax.inject.Provider<OkHttpClient.Builder> {
    override fun get(): OkHttpClient.Builder = provideOkHttpClientBuilder()

    companion object {
        @JvmStatic
        fun provideOkHttpClientBuilder(): OkHttpClient.Builder {
            val builder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            // Timeouts of 60 and 90 seconds, retrying on connection failure
            builder.connectTimeout(60L, unit)
            builder.readTimeout(90L, unit)
            builder.writeTimeout(90L, unit)
            // Lets OkHttp retry some failed connections quietly.
            builder.retryOnConnectionFailure(true)
            return builder
        }
    }
}

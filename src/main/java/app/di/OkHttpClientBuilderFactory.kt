package app.di

import okhttp3.q1_2
import java.util.concurrent.TimeUnit

class OkHttpClientBuilderFactory : ak.a_2<q1_2> {
    override fun get(): q1_2 = provideOkHttpClientBuilder()

    companion object {
        @JvmStatic
        fun provideOkHttpClientBuilder(): q1_2 {
            // A new builder on every call. Durations below are in seconds, so 60L is one minute.
            val builder = q1_2()
            val unit = TimeUnit.SECONDS
            // Timeouts of 60 and 90 seconds, retrying on connection failure
            builder.y = im.b_2.b(60L, unit)
            builder.z = im.b_2.b(90L, unit)
            builder.A = im.b_2.b(90L, unit)
            builder.f = true
            return builder
        }
    }
}

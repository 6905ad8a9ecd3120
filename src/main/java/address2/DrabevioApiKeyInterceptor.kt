/*
 * Adds a "Key" query parameter to every outgoing request URL, reading its value from remote config
 * under drabevio_api_key and rebuilding the request before passing it down the chain.
 */
package address2

import android.net.Uri
import remoteconfig.RemoteConfigService
import remoteconfig.RemoteConfigServiceImpl
import okhttp3.Interceptor
import okhttp3.Response

class DrabevioApiKeyInterceptor(
    val remoteConfigService: RemoteConfigService
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val apiKey = (remoteConfigService as RemoteConfigServiceImpl).remoteConfig.getString("drabevio_api_key")

        val original = chain
        // appendQueryParameter encodes the value and keeps any query parameters already on the
        // URL.
        val url = Uri.parse(original.request().url.toString())
            .buildUpon()
            .appendQueryParameter("Key", apiKey)
            .build()
            .toString()

        val request = original.request().newBuilder().url(url).build()
        return original.proceed(request)
    }
}

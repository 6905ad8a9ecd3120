/*
 * Every instance shares ApiClientFactory.pendingCookies. Before each request the set is drained
 * into one Cookie header, then fixed headers are added. After the response, the name=value part of
 * each Set-Cookie is stored for the next request. The set is locked only while it is read or
 * written, not while the request runs.
 */
package checkout

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the cookies collected from earlier responses with the next request, adds the app's
 * standard headers and collects the cookies set by the response.
 */
class CookieSyncInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain
        val pendingCookies = ApiClientFactory.pendingCookies
        var request = original.request()
        synchronized(pendingCookies) {
        if (!pendingCookies.isEmpty()) {
            var cookies = ""
            for (element in pendingCookies) {
                cookies = "$cookies$element; "
            }

            pendingCookies.clear()
            // Drops the trailing "; ", so the set {a=1, b=2} gives "a=1; b=2", joined in the set's
            // iteration order.
            val cookiesTrimmed = cookies.substring(0, cookies.length - 2)

            request = original.request().newBuilder().addHeader("Cookie", cookiesTrimmed).build()
        }
        }

        val builder = request.newBuilder()
        builder.addHeader("Cache-Control", "max-age=0")
        builder.addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8")
        builder.addHeader("Accept-Language", "en-GB,en-US;q=0.8,en;q=0.6")
        builder.addHeader("MobileApp", "1")
        builder.addHeader("app-version-android", "5.0.3")

        request = builder.build()

        val response = original.proceed(request)
        if (!response.headers.values("Set-Cookie").isEmpty()) {

            for (s in response.headers.values("Set-Cookie")) {
                val cookieTrimmed: List<String>? = s.split(";")
                // Keeps only the text before the first ";", so "sid=abc; Path=/" stores "sid=abc".
                // The set ignores duplicates.
                synchronized(pendingCookies) { pendingCookies.add(cookieTrimmed!![0].toString()) }
            }
        }
        return response
    }
}

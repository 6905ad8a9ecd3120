/*
 * Adds sensor-data and User-Agent headers, which SensorDataHeaders collects into a map, to every
 * request passing through this OkHttp interceptor.
 */
package uk.co.ralvavio.nbrownapp.network.services

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val headerMap = HashMap<String, String>()

        // collect the sensor data and user agent headers
        SensorDataHeaders.addHeaders(headerMap, true)

        val builder: Request.Builder = originalRequest.newBuilder()

        // addHeader appends rather than replaces. A header name already present on the request
        // keeps its old value alongside the new one.
        for (entry in headerMap.entries) {
            builder.addHeader(entry.key, entry.value)
        }

        val request: Request = builder.build()

        return chain.proceed(request)
    }
}

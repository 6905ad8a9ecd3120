/*
 * Tags every request with an X-Correlation-Id header holding the analytics session id, replacing
 * any value already set.
 */
package uk.co.ralvavio.nbrownapp.core.network.bff

import okhttp3.Interceptor
import okhttp3.Response
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker

class CorrelationIdInterceptor(
    private val analyticsService: AnalyticsTracker,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val id = analyticsService.getSessionId()

        val request = chain.request()

        val builder = request.newBuilder().header("X-Correlation-Id", id)

        return chain.proceed(builder.build())
    }
}

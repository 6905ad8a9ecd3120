/*
 * Checks that UrlWebViewLauncher turns an http address into its https form in the web view
 * activity, and that an OkHttp client carrying CookieSyncInterceptor reads a gzipped reply from
 * the stub as plain text.
 */
package uk.co.ralvavio.nbrownapp.screens.urlwebview

import android.app.Activity
import checkout.CookieSyncInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.GzipSink
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.start.DeviceShadows

@RunWith(RobolectricTestRunner::class)
// MainApplication boots here: without the session service a phone has, Firebase Sessions' thread throws after the test.
@Config(shadows = [DeviceShadows.SessionService::class], instrumentedPackages = ["com.google.firebase.sessions"])
class UrlWebViewActivityTest {

    /**
     * With no port given, tests build their URLs from the stub's own port and base URL.
     */
    @get:Rule
    val stub = StubBackendRule()

    @Test
    fun launcherOpensThePageInTheWebViewOverHttps() {
        // Screens open web pages from their activity, as Android requires without FLAG_ACTIVITY_NEW_TASK.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        UrlWebViewLauncher.start(from, "http://127.0.0.1:${stub.backend.port()}/shop/page", false)
        // The launcher only starts an activity, so the intent is taken from the shadow and the
        // activity is built from it by hand.
        val intent = shadowOf(from).nextStartedActivity

        val activity = Robolectric.buildActivity(UrlWebViewActivity::class.java, intent).setup().get()

        // Only the scheme changes; host, port and path stay as passed.
        assertEquals("https://127.0.0.1:${stub.backend.port()}/shop/page", shadowOf(activity.binding.webView).lastLoadedUrl)
    }

    @Test
    fun signInCallsReadAReplyTheServerCompressed() {
        val client = OkHttpClient.Builder()
            .addInterceptor(CookieSyncInterceptor())
            // Stands in for a server that gzips its reply when the request accepts gzip.
            .addNetworkInterceptor { chain ->
                val response = chain.proceed(chain.request())
                // When the request does not accept gzip, the reply passes through unchanged.
                if (chain.request().header("Accept-Encoding")?.contains("gzip") != true) return@addNetworkInterceptor response
                val type = response.body!!.contentType()
                // use closes the gzip sink, which writes the gzip trailer; without it the buffer
                // would hold an incomplete stream.
                val gzipped = Buffer().also { out -> GzipSink(out).buffer().use { it.write(response.body!!.bytes()) } }
                // The original content type is kept; the Content-Encoding header tells the client
                // the body is compressed.
                response.newBuilder().header("Content-Encoding", "gzip").body(gzipped.readByteArray().toResponseBody(type)).build()
            }
            .build()
        val request = Request.Builder().url(stub.backend.baseUrl() + "cms/jacamo/checkout.json").build()

        // The body is read as a string, so the assertion holds only when the gzipped reply is
        // decoded back to the stub's JSON on the client side.
        client.newCall(request).execute().use { assertEquals("{\"native_checkout_enabled\":true}", it.body!!.string()) }
    }
}

package uk.co.ralvavio.nbrownapp.screens.urlwebview

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.co.ralvavio.nbrownapp.network.StubBackendRule

@RunWith(RobolectricTestRunner::class)
class UrlWebViewActivityTest {

    @get:Rule
    val stub = StubBackendRule()

    @Test
    fun launcherOpensThePageInTheWebViewOverHttps() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        UrlWebViewLauncher.start(app, "http://127.0.0.1:${stub.backend.port()}/shop/page", false)
        val intent = shadowOf(app).nextStartedActivity

        val activity = Robolectric.buildActivity(UrlWebViewActivity::class.java, intent).setup().get()

        assertEquals("https://127.0.0.1:${stub.backend.port()}/shop/page", shadowOf(activity.binding.webView).lastLoadedUrl)
    }
}

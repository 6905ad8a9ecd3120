/*
 * Starts the app against a stub back end on port 8480 and opens the account tab from the main
 * screen's menu, then follows three of its entries. These are a web page, a parent page that lists
 * its children, and the developer tools, whose token editor and deep-link tester are checked for
 * what they store and start.
 */
package uk.co.ralvavio.nbrownapp.start

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.dev.ScreenTestToolsFragment
import uk.co.ralvavio.nbrownapp.dev.TestUtilitiesActivity
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.repositories.SessionStore
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity
import uk.co.ralvavio.nbrownapp.start.StartHarness.main
import uk.co.ralvavio.nbrownapp.start.StartHarness.shows
import uk.co.ralvavio.nbrownapp.start.StartHarness.start
import uk.co.ralvavio.nbrownapp.start.StartHarness.tap

/** The account screen's web pages, its parent page and its developer tools, reached by taps from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions", "com.google.android.play.core.integrity"],
)
class AccountToolsTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    /**
     * No sign-in step runs here, so the tab is opened straight after launch.
     */
    private fun openAccount() {
        start()
        shadowOf(main).clickMenuItem(R.id.btn_account_icon)
    }

    @Test
    fun helpAndContactOpensInTheWebView() {
        openAccount()
        tap("Help & contact")
        // The tap starts a new activity, which Robolectric records but does not launch, so the
        // intent is read from the shadow and opened by hand.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(UrlWebViewActivity::class.java.name, intent.component?.className)
        val page = StartHarness.open(UrlWebViewActivity::class.java, intent, 500)
        // The endsWith check leaves the scheme free and fixes only the host, port and path on the
        // stub back end.
        assertTrue(shadowOf(page.binding.webView).lastLoadedUrl.endsWith("127.0.0.1:8480/help"))
    }

    @Test
    fun aParentPageListsItsChildPages() {
        openAccount()
        tap("Terms & privacy")
        // The child pages are checked as text shown on the current screen, not as a started
        // activity.
        assertTrue(shows("Terms & conditions"))
        assertTrue(shows("Privacy policy"))
    }

    @Test
    fun testUtilsOpensTheDeveloperTools() {
        openAccount()
        tap(main.getString(R.string.test_utils))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(TestUtilitiesActivity::class.java.name, intent.component?.className)
        val tools = StartHarness.open(TestUtilitiesActivity::class.java, intent, 500)
        val fragment = tools.supportFragmentManager.findFragmentById(R.id.fragment_screen_test_tools) as ScreenTestToolsFragment
        // The token editor saves the token for the session and for the next launch.
        fragment.binding.dataLayerSection.dataLayerText.setText("dev-token")
        assertTrue(fragment.binding.dataLayerSection.applyButton.performClick())
        assertEquals("dev-token", SessionStore.getSessionStore().authToken)
        // Mode 0 is MODE_PRIVATE, and the saved copy is read back from the "auth_token" key of the
        // "session_store" preferences.
        assertEquals("dev-token", tools.getSharedPreferences("session_store", 0).getString("auth_token", null))
        // The deep-link tester opens the main screen on the typed link.
        fragment.binding.deepLinkSection.deeplinkEditText.setText("/influencer/1")
        assertTrue(fragment.binding.deepLinkSection.deeplinkButton.performClick())
        // The main looper is drained so that any work the tap posted has run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(tools).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        // The typed link travels unchanged as the intent's "deeplink" string extra.
        assertEquals("/influencer/1", opened.getStringExtra("deeplink"))
    }
}

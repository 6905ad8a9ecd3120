package uk.co.ralvavio.nbrownapp.start

import android.app.Activity
import android.content.Intent
import android.webkit.CookieManager
import androidx.activity.result.ActivityResult
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginUtils
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.NativeMakeAPaymentActivity
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity
import uk.co.ralvavio.nbrownapp.start.StartHarness.idleUntil
import uk.co.ralvavio.nbrownapp.start.StartHarness.main
import uk.co.ralvavio.nbrownapp.start.StartHarness.shows
import uk.co.ralvavio.nbrownapp.start.StartHarness.tap
import uk.co.ralvavio.nbrownapp.start.StartHarness.texts
import uk.co.ralvavio.nbrownapp.start.StartHarness.visibleTexts

/** A signed-in customer's account tab, opened from the launcher as the user does. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions",
        "com.google.android.play.core.integrity", "uk.co.ralvavio.nbrownapp.screens.myAccount"],
)
class AccountJobsTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    @After
    fun signOut() {
        SignIn.out()
        StartHarness.remoteConfig()
    }

    /** The app from the launcher, then the customer signs in, then the account icon. */
    private fun openAccountSignedIn() {
        StartHarness.start()
        idleUntil { CmsContentRepositoryProvider.getInstance().contentReady.value != null }
        SignIn.customer()
        StartHarness.recordCrashes()
        shadowOf(main).clickMenuItem(R.id.btn_account_icon)
    }

    @Test
    fun theAccountTabShowsTheSignedInCustomersPages() {
        openAccountSignedIn()
        assertTrue(shows("My orders"))
        assertTrue(shows(main.getString(R.string.sign_out)))
    }

    @Test
    fun signingOutReturnsTheAccountTabToItsGuestForm() {
        openAccountSignedIn()
        tap(main.getString(R.string.sign_out))
        // The app opens its sign-in screen to sign out at the shop: the test is the browser that visits the sign-out page,
        // which sends it back to the app.
        val login = StartHarness.open(LoginActivity::class.java, shadowOf(main).nextStartedActivity, 0)
        idleUntil { login.loginResult.get() is AuthorizationRequest }
        login.executor!!.shutdown()
        login.executor!!.awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS)
        val page = URL((login.loginResult.get() as AuthorizationRequest).toUri().toString()).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        assertEquals(login.authConfig!!.redirectUrl, page.getHeaderField("Location"))
        LoginUtils.handleAuthorisationResult(login, ActivityResult(Activity.RESULT_OK, null))
        assertTrue(shows(main.getString(R.string.sign_in)))
        // The list follows the new state once the screen has laid it out again.
        idleUntil { "My orders" !in texts() }
        assertFalse(texts().contains("My orders"))
        assertFalse(LoginHelperHolder.getInstance().isLoggedIn())
    }

    @Test
    fun makeAPaymentOpensOnTheAccountsBalance() {
        openAccountSignedIn()
        tap("Make a payment")
        // The page's link starts the payment journey, which opens on the balance the back end holds (120.50, minimum 6.03).
        val started = shadowOf(main).nextStartedActivity
        assertEquals(NativeMakeAPaymentActivity::class.java.name, started?.component?.className)
        val payment = StartHarness.open(NativeMakeAPaymentActivity::class.java, started!!)
        val shown = { visibleTexts(payment.window.decorView) }
        idleUntil { shown().any { it.contains("120.50") } }
        assertTrue(shown().toString(), shown().any { it.contains("120.50") })
        assertTrue(shown().toString(), shown().any { it.contains("6.03") })
    }

    @Test
    fun myOrdersLoadsItsPageSignedIn() {
        openAccountSignedIn()
        tap("My orders")
        val started = shadowOf(main).nextStartedActivity
        assertEquals(UrlWebViewActivity::class.java.name, started?.component?.className)
        val page = StartHarness.open(UrlWebViewActivity::class.java, started!!, 0)
        // The page needs a sign-in: the app renews the customer's tokens and hands them to the shop's sign-in
        // endpoint, whose session cookie the web view then carries, and loads the page.
        val loaded = { shadowOf(page.binding.webView).lastLoadedUrl }
        idleUntil { loaded() != null || StartHarness.crashes.isNotEmpty() }
        StartHarness.crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
        assertEquals("https://127.0.0.1:8480/orders", loaded())
        assertTrue(CookieManager.getInstance().getCookie("https://127.0.0.1:8480/orders").orEmpty().contains("SHOPSESSION="))
    }

    @Test
    fun closeMyAccountShowsItsSectionsAndItsLinksOpen() {
        openAccountSignedIn()
        tap("Close my account")
        assertTrue(shows("Outstanding balance"))
        assertTrue(shows("Before you go"))
        assertTrue(shows("How to close your account"))
        tap("Contact us")
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("http://127.0.0.1:8480/site/contact-us", opened?.dataString)
    }

    @Test
    fun closeMyAccountOpensEmptyWithoutItsContent() {
        openAccountSignedIn()
        StartHarness.remoteConfig("closeAccount_content" to "")
        tap("Close my account")
        assertFalse(shows("Before you go"))
    }
}

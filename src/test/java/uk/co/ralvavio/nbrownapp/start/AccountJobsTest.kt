package uk.co.ralvavio.nbrownapp.start

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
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
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsViewModelProvider
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginUtils
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.NativeMakeAPaymentActivity
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity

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

    private lateinit var main: MainActivity
    private val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    @After
    fun signOut() {
        LoginHelperHolder.getInstance().logOut(StartHarness.app())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The app from the launcher, then the customer signs in, then the account icon. */
    private fun openAccountSignedIn() {
        val intent = Intent(StartHarness.app(), NbStartupActivity::class.java).putExtra("bypass_onboarding", "true")
        main = StartHarness.open(MainActivity::class.java, StartHarness.launch(intent)!!, 1000)
        idle { CmsViewModelProvider.getInstance().contentReady.value != null }
        SignIn.customer()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (generateSequence(e) { it.cause }.none { it is ActivityNotFoundException }) crashes += e }
        shadowOf(main).clickMenuItem(R.id.btn_account_icon)
    }

    private fun idle(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
            Thread.sleep(50)
        }
    }

    private fun texts(view: View = main.window.decorView): List<String> = if (!view.isShown) emptyList() else
        listOfNotNull((view as? TextView)?.text?.toString()) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    private fun shows(text: String): Boolean {
        idle { texts().any { it.contains(text) } }
        return texts().any { it.contains(text) }.also { if (!it) println("Screen shows: ${texts()}") }
    }

    private fun tap(text: String) {
        assertTrue("no \"$text\" on screen", shows(text))
        fun find(v: View): View? = if (!v.isShown) null else if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view = find(main.window.decorView)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        assertTrue("\"$text\" takes no tap", view!!.performClick())
        shadowOf(Looper.getMainLooper()).idle()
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
        // The app opens its sign-in screen to sign out at the shop: the test is the browser that visits the sign-out page.
        val login = StartHarness.open(LoginActivity::class.java, shadowOf(main).nextStartedActivity, 0)
        idle { login.loginResult.get() is AuthorizationRequest }
        login.executor!!.shutdown()
        login.executor!!.awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS)
        URL((login.loginResult.get() as AuthorizationRequest).toUri().toString()).readText()
        LoginUtils.handleAuthorisationResult(login, ActivityResult(Activity.RESULT_OK, null))
        assertTrue(shows(main.getString(R.string.sign_in)))
        // The list follows the new state once the screen has laid it out again.
        idle { "My orders" !in texts() }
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
        val shown = { texts(payment.window.decorView) }
        idle { shown().any { it.contains("120.50") } }
        assertTrue(shown().toString(), shown().any { it.contains("120.50") })
        assertTrue(shown().toString(), shown().any { it.contains("6.03") })
    }
}

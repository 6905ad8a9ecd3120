package uk.co.ralvavio.nbrownapp.start

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.login.data.ConfigService
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.start.StartHarness.main
import uk.co.ralvavio.nbrownapp.start.StartHarness.shows
import uk.co.ralvavio.nbrownapp.start.StartHarness.tap

/** Loyalty from the launcher: a signed-in member opens the loyalty home from the account screen and sees their activities. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class,
        DeviceShadows.PlayStore::class, LoyaltyHomeTest.SignInService::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions",
        "com.google.android.play.core.integrity", "net.openid.appauth.connectivity"],
)
class LoyaltyHomeTest {

    /** The sign-in service on this machine speaks plain http, which AppAuth's connection builder refuses (it wants https). */
    @Implements(DefaultConnectionBuilder::class)
    class SignInService {
        @Implementation
        fun openConnection(uri: Uri): HttpURLConnection =
            (URL(uri.toString()).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
    }

    @get:Rule
    val backend = StubBackendRule(8480)

    /** The member's session outlives the test in the app's singletons: a later guest test would start signed in. */
    @After
    fun signOut() = SignIn.out()

    private fun post(url: String, form: String): HttpURLConnection {
        val call = URL(url).openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        call.instanceFollowRedirects = false
        call.doOutput = true
        call.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        call.outputStream.use { it.write(form.toByteArray()) }
        return call
    }

    /**
     * The session a member's earlier sign-in left, kept where the app keeps it: the sign-in service's authorization
     * response (the member signed in on its page) and the tokens it exchanged the code for.
     */
    private fun signedIn(user: String, password: String) {
        val realm = "http://127.0.0.1:8480/auth/realms/shop/protocol/openid-connect"
        val config = AuthorizationServiceConfiguration(Uri.parse("$realm/auth"), Uri.parse("$realm/token"))
        val redirect = "uk.co.ralvavio.nbrownapp:/oauth2redirect"
        val request = AuthorizationRequest.Builder(config, "shop-app", ResponseTypeValues.CODE, Uri.parse(redirect)).setScope("openid").build()
        val page = post("$realm/auth", "username=$user&password=$password&redirect_uri=$redirect&state=${request.state}")
        val authorization = AuthorizationResponse.Builder(request).fromUri(Uri.parse(page.getHeaderField("Location"))).build()
        val exchange = authorization.createTokenExchangeRequest()
        val tokens = post("$realm/token", "grant_type=authorization_code&client_id=shop-app&client_secret=local-secret" +
            "&code=${exchange.authorizationCode}&redirect_uri=$redirect").inputStream.bufferedReader().readText()
        val state = AuthState(authorization, null)
        state.update(TokenResponse.Builder(exchange).fromResponseJsonString(tokens).build(), null)
        // In this test's app: the service an earlier test's app built (held weakly, so it may live on) keeps that app's preferences.
        ConfigService.instanceRef.set(WeakReference(null))
        ConfigService.getInstance(StartHarness.app()).writeState(state)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun start() {
        // On a phone the library's start-up provider sets WorkManager up before the app starts (the token refresh schedules work).
        runCatching { WorkManager.initialize(StartHarness.app(), Configuration.Builder().build()) }
        StartHarness.start()
        // The app renews the member's session at start, in the background; the user's taps come after that.
        StartHarness.idleUntil { LoginHelperHolder.getInstance().isLoggedIn() }
    }

    @Test
    fun aSignedInMemberSeesTheirRewardsAndContests() {
        signedIn("alex@example.com", "password1")
        start()
        shadowOf(main).clickMenuItem(R.id.btn_account_icon)
        tap("Perks")
        assertTrue(shows("5 off your next order"))
        assertTrue(shows("Win a weekend away"))
    }

    /** The contest sheet's views are reused: after entering one contest, the next one's sheet offers its Enter button again. */
    @Test
    fun aMemberEntersOneContestThenOpensAnother() {
        signedIn("alex@example.com", "password1")
        start()
        shadowOf(main).clickMenuItem(R.id.btn_account_icon)
        tap("Perks")
        tap("Win a weekend away")
        tap("Enter competition")
        assertTrue(shows("Thanks for entering. Good luck!"))
        ShadowDialog.getLatestDialog().onBackPressed()
        tap("Win a spa day")
        assertTrue(shows("Enter competition"))
        assertFalse(StartHarness.texts().any { it.contains("Thanks for entering") })
    }

    /** The landing ends with "Need a hand?": Leave feedback opens its sheet, whose FAQ entry opens the loyalty FAQ. */
    @Test
    fun aMemberReachesThePerksFaqFromLeaveFeedback() {
        signedIn("alex@example.com", "password1")
        start()
        shadowOf(main).clickMenuItem(R.id.btn_account_icon)
        tap("Perks")
        assertTrue(shows("5 off your next order"))
        val landing = main.findViewById<RecyclerView>(R.id.rv_loyalty)!!
        landing.scrollToPosition(landing.adapter!!.itemCount - 1)
        tap("Leave feedback")
        // The sheet's entries span its width, as their layout asks.
        assertTrue(shows("Read the Perks FAQs"))
        val entry = StartHarness.roots().flatMap { views(it) }.first { (it as? TextView)?.text?.toString() == "Read the Perks FAQs" }
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, entry.layoutParams.width)
        tap("Read the Perks FAQs")
        assertTrue(shows("How do I earn points?"))
    }

    /** A guest's Join opens the loyalty sign-in, whose Sign in runs the app's sign-in; it returns to the landing, where Join joins. */
    @Test
    fun aGuestSignsInFromTheLoyaltySignInAndJoins() {
        StartHarness.start()
        shadowOf(main).clickMenuItem(R.id.btn_account_icon)
        tap("Perks")
        tap("Join Perks")
        tap("Sign in")
        try {
            SignIn.customer("sam@example.com", "password2", shadowOf(main).nextStartedActivity)
            tap("Join Perks")
            assertTrue(shows("5 off your next order"))
        } finally {
            SignIn.out()
        }
    }
}

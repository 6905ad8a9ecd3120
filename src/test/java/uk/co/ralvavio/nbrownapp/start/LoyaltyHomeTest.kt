package uk.co.ralvavio.nbrownapp.start

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.login.data.ConfigService
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity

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

    private lateinit var main: MainActivity
    private val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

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
        ConfigService.getInstance(StartHarness.app()).writeState(state)
    }

    private fun start() {
        // A background thread's crash ends the app (Crashlytics' handler exits the process): record it instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (generateSequence(e) { it.cause }.none { it is android.content.ActivityNotFoundException }) crashes += e }
        // On a phone the library's start-up provider sets WorkManager up before the app starts (the token refresh schedules work).
        runCatching { WorkManager.initialize(StartHarness.app(), Configuration.Builder().build()) }
        val connectivity = StartHarness.app().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val intent = Intent(StartHarness.app(), NbStartupActivity::class.java).putExtra("bypass_onboarding", "true")
        main = StartHarness.open(MainActivity::class.java, StartHarness.launch(intent)!!, 1000)
    }

    private fun find(view: View, text: String): TextView? {
        if (!view.isShown) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Lets the app work until [text] shows, for up to ten seconds. */
    private fun shown(text: String): TextView? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
            find(main.window.decorView, text)?.let { return it }
            Thread.sleep(50)
        }
        println("Screen shows: ${StartHarness.visibleTexts(main.window.decorView)}")
        return null
    }

    @Test
    fun aSignedInMemberSeesTheirRewardsAndContests() {
        signedIn("alex@example.com", "password1")
        start()
        shadowOf(main).clickMenuItem(R.id.btn_account_icon)
        var perks: View? = shown("Perks")
        while (perks != null && !perks.hasOnClickListeners()) perks = perks.parent as? View
        assertTrue(perks!!.performClick())
        assertTrue(shown("5 off your next order") != null)
        assertTrue(shown("Win a weekend away") != null)
    }
}

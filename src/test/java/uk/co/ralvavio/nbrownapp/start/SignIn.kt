package uk.co.ralvavio.nbrownapp.start

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginAction
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity
import uk.co.ralvavio.nbrownapp.screens.loginScreen.TokenActivity
import uk.co.ralvavio.nbrownapp.start.StartHarness.idleUntil

/**
 * Signs a customer in as the app does: LoginActivity builds the authorization request, the test plays the browser
 * (posts the customer's details to the back end's sign-in page and follows its redirect back with the code, which
 * AppAuth hands the app as an authorization response), and TokenActivity exchanges the code and loads the account.
 */
object SignIn {

    /** [started] is the sign-in screen's intent when the app has opened it (by default the test opens it as a sign-in). */
    fun customer(username: String = "alex@example.com", password: String = "password1",
                 started: Intent = Intent(StartHarness.app(), LoginActivity::class.java).putExtra("EXTRA_PARENT", LoginAction.LOGIN.toString())) {
        // This device has no browser: AppAuth's launch of the sign-in page fails on LoginActivity's worker; the test is the browser.
        val crashes = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if (generateSequence(e) { it.cause }.none { it is ActivityNotFoundException }) crashes?.uncaughtException(t, e) }
        // The phone's start-up provider (androidx.startup) has set WorkManager up before any sign-in.
        // (A test that set it up by hand earlier in this JVM has it already.)
        runCatching { AppInitializer.getInstance(StartHarness.app()).initializeComponent(WorkManagerInitializer::class.java) }
        val login = Robolectric.buildActivity(LoginActivity::class.java, started).setup().get()
        idleUntil { login.loginResult.get() is AuthorizationRequest }
        val request = login.loginResult.get() as AuthorizationRequest
        // Its worker then tries the browser launch and throws (no browser here): let that end now, not in a later test.
        login.executor!!.shutdown()
        login.executor!!.awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS)

        // The browser opens the request's sign-in page and submits its form with the customer's details.
        val form = URL(request.toUri().toString()).readText()
        val fields = Regex("name=\"(\\w+)\" value=\"([^\"]*)\"").findAll(form).map { it.groupValues[1] to it.groupValues[2].replace("&quot;", "\"") }
        val page = URL(request.configuration.authorizationEndpoint.toString()).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        page.requestMethod = "POST"
        page.doOutput = true
        page.outputStream.use { out ->
            out.write((fields + listOf("username" to username, "password" to password))
                .joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray())
        }
        val redirect = Uri.parse(page.getHeaderField("Location") ?: throw AssertionError("sign-in refused: " + page.responseCode))
        val response = AuthorizationResponse.Builder(request).fromUri(redirect).build()

        val token = Robolectric.buildActivity(TokenActivity::class.java,
            response.toIntent().setClass(StartHarness.app(), TokenActivity::class.java)).setup().get()
        idleUntil { token.isFinishing && LoginHelperHolder.getInstance().isLoggedIn() }
    }

    /** Signs the customer out again (the sign-in outlives a test in this JVM). */
    fun out() {
        LoginHelperHolder.getInstance().logOut(StartHarness.app())
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/*
 * Signs the default customer in against the stub back end and checks that three places agree on
 * the result: the login helper's signed-in flag, the account reference stored with the
 * credentials, and the session state's account reference.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.helpers.CredentialsHelper
import uk.co.ralvavio.nbrownapp.start.StartHarness
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.start.DeviceShadows
import uk.co.ralvavio.nbrownapp.start.SignIn

/** A customer signs in on the shop's sign-in page: the app exchanges the code for tokens and loads the account. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions",
        "com.google.android.play.core.integrity"],
)
class SignInTest {
    @get:Rule
    val backend = StubBackendRule(8480)

    @Test
    fun customerSignsInAndTheAccountLoads() {
        // The assertions follow with no wait, so the test depends on SignIn.customer returning
        // only once sign-in has completed.
        SignIn.customer()
        assertTrue(LoginHelperHolder.getInstance().isLoggedIn())
        // Read through the application context, which is where the sign-in stored the reference.
        assertEquals("AC100001", CredentialsHelper.getAccountReference(StartHarness.app()))
        // The session state's value can be null; the safe call turns a missing state into a failed
        // comparison instead of a crash.
        assertEquals("AC100001", LoginHelperHolder.getInstance().sessionState.value?.accountRef)
    }
}

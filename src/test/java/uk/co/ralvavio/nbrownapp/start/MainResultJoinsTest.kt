/*
 * Checks under Robolectric that a result handed back to the main screen's activity-result launcher
 * makes the screen show a welcome-back message. The test starts the app through StartHarness and
 * launches a LoginActivity intent through Navigator.resultLauncher. It then has the main
 * activity's shadow deliver RESULT_OK with an EXTRA_REQUEST_CODE extra.
 */
package uk.co.ralvavio.nbrownapp.start

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.navigation.Navigator
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity
import uk.co.ralvavio.nbrownapp.start.StartHarness.main
import uk.co.ralvavio.nbrownapp.start.StartHarness.shows
import uk.co.ralvavio.nbrownapp.start.StartHarness.start
import uk.co.ralvavio.nbrownapp.start.StartHarness.texts

/** The main screen's activity-result launcher runs the result handlers MainResultJoins joins. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions", "com.google.android.play.core.integrity"],
)
class MainResultJoinsTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    @Test
    fun aWelcomeResultShowsWelcomeBack() {
        start()
        // Checking before the launch proves the message comes from the result, not from start-up.
        assertFalse(texts().any { it.contains("Welcome back") })
        val request = Intent(main, LoginActivity::class.java)
        // resultLauncher exists only once the main screen has registered it, so this must follow
        // start().
        Navigator.resultLauncher!!.launch(request)
        // receiveResult finds the pending launch by this same intent, so the launch must come
        // first.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("EXTRA_REQUEST_CODE", 31415))
        assertTrue(shows("Welcome back"))
    }
}

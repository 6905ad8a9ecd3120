/*
 * Checks which screen NbStartupActivity starts. A first launch opens the onboarding and then the
 * main screen, and later launches go straight to the main screen. For a returning user, the
 * app_closure_upgrade_config Remote Config JSON can also open the closure screen or the
 * forced-upgrade screen. The gate helper sets that JSON, builds the launcher with the bypass extra
 * and collects the class names of the activities it starts. The last test opens the closure screen
 * itself and reads its text.
 */
package uk.co.ralvavio.nbrownapp.start

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingActivity
import uk.co.ralvavio.nbrownapp.screens.appClosure.AppClosureActivity
import uk.co.ralvavio.nbrownapp.screens.appUpgrade.AppUpgradeActivity
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity

@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions"],
)
class StartGatesTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    /** The screens the launcher opens for a returning user (the gate opens from onResume, beside the main screen). */
    private fun gate(config: String): List<String?> {
        // Each call replaces the key over the shipped defaults, so every gate sees only its own
        // JSON.
        StartHarness.remoteConfig("app_closure_upgrade_config" to config)
        val intent = Intent(StartHarness.app(), NbStartupActivity::class.java).putExtra("bypass_onboarding", "true")
        val launcher = Robolectric.buildActivity(NbStartupActivity::class.java, intent).setup().get()
        // Each waitForStarted call waits up to five seconds. generateSequence stops at the first
        // null, and take(3) caps the list at three names. The gate opens beside the main screen,
        // so the order is not fixed, and callers test membership with `in` instead of a position.
        return generateSequence { StartHarness.waitForStarted(launcher, 5)?.component?.className }.take(3).toList()
    }

    @Test
    fun onboardingShowsOnTheFirstRunOnly() {
        // There is no bypass extra here, so the launcher must open the onboarding.
        val first = Robolectric.buildActivity(NbStartupActivity::class.java).setup().get()
        val onboarding = StartHarness.waitForStarted(first)
        assertEquals(OnboardingActivity::class.java.name, onboarding?.component?.className)
        // The user goes through the pages; the onboarding screen finishes with RESULT_OK.
        shadowOf(first).receiveResult(onboarding, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, StartHarness.waitForStarted(first)?.component?.className)

        // launch() uses an intent without the bypass extra. Reaching the main screen here means
        // the finished onboarding was remembered.
        assertEquals(MainActivity::class.java.name, StartHarness.launch()?.component?.className)
    }

    @Test
    fun remoteConfigClosesTheAppOrForcesAnUpgrade() {
        assertTrue(AppClosureActivity::class.java.name in
            gate("""{"forcedUpgradeVersionAndOlder":0,"forcedUpgradeVersions":[],"appClosure":true}"""))
        // This build is version 72081: a threshold at or above it, or a listing of it, forces the upgrade.
        assertTrue(AppUpgradeActivity::class.java.name in
            gate("""{"forcedUpgradeVersionAndOlder":72081,"forcedUpgradeVersions":[],"appClosure":false}"""))
        // The threshold is 0, so only the listing of 72081 can force the upgrade.
        assertTrue(AppUpgradeActivity::class.java.name in
            gate("""{"forcedUpgradeVersionAndOlder":0,"forcedUpgradeVersions":[72081],"appClosure":false}"""))
        // Both 72080 and 72079 are below 72081, so neither screen may appear.
        val older = gate("""{"forcedUpgradeVersionAndOlder":72080,"forcedUpgradeVersions":[72079],"appClosure":false}""")
        assertFalse(AppUpgradeActivity::class.java.name in older || AppClosureActivity::class.java.name in older)
    }

    @Test
    fun theAppClosureScreenShowsTheClosureMessage() {
        StartHarness.remoteConfig("app_closure_upgrade_config" to """{"forcedUpgradeVersionAndOlder":0,"forcedUpgradeVersions":[],"appClosure":true}""")
        val intent = Intent(StartHarness.app(), NbStartupActivity::class.java).putExtra("bypass_onboarding", "true")
        val launcher = Robolectric.buildActivity(NbStartupActivity::class.java, intent).setup().get()
        // first() throws if none of the (at most three) started intents is the closure screen.
        val closure = generateSequence { StartHarness.waitForStarted(launcher, 5) }.take(3)
            .first { it.component?.className == AppClosureActivity::class.java.name }
        // The screen settles for 500 ms here, shorter than the default 3000.
        val screen = StartHarness.open(AppClosureActivity::class.java, closure, 500)
        // Comparing with a one-element list also checks that no other visible text shows.
        assertEquals(listOf(screen.getString(R.string.message_app_closure)), StartHarness.visibleTexts(screen.window.decorView))
    }
}

package uk.co.ralvavio.nbrownapp.start

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity

/**
 * The start command (README, "## Start"): starts the stub back end, boots the app from the merged
 * manifest (MainApplication, then the launcher activity), waits for the main screen, prints what it
 * shows and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions"],
)
class StartAppLauncher {

    @get:Rule
    val backend = StubBackendRule(8480)

    @Test
    fun launcherLandsOnTheMainScreen() {
        // A phone online: Robolectric's default network reports no internet capability.
        val connectivity = StartHarness.app().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // A returning user: the onboarding has been seen, so the launcher goes straight on.
        val intent = Intent(StartHarness.app(), NbStartupActivity::class.java).putExtra("bypass_onboarding", "true")
        val next = StartHarness.launch(intent)
        assertNotNull("the launcher started nothing", next)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)

        val main = StartHarness.open(MainActivity::class.java, next)
        val texts = StartHarness.visibleTexts(main.window.decorView)
        println("Main screen shows:")
        texts.forEach { println("  $it") }
        val file = File("target/start-screen.png")
        StartHarness.screenshot(main, file)
        println("Screenshot saved to ${file.absolutePath}")
    }
}

package uk.co.ralvavio.nbrownapp.screens.loyalty

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.screens.loyalty.faq.LoyaltyFaqFragment
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity
import uk.co.ralvavio.nbrownapp.start.DeviceShadows
import uk.co.ralvavio.nbrownapp.start.StartHarness

@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions"],
)
class LoyaltyFaqFragmentTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    /** The FAQ screen sends its signed request to the loyalty platform and lists the questions it answers. */
    @Test
    fun theFaqScreenListsTheLoyaltyPlatformsAnswers() {
        val start = Intent(StartHarness.app(), NbStartupActivity::class.java).putExtra("bypass_onboarding", "true")
        val main = StartHarness.open(MainActivity::class.java, StartHarness.launch(start)!!)
        val faq = LoyaltyFaqFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, faq).commitNow()

        val end = System.currentTimeMillis() + 10_000
        while (faq.contentAdapter.items.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(listOf("How do I earn points?", "What do I get for joining?", "What can I spend points on?"),
            faq.contentAdapter.items.map { it.title })
        assertEquals("1 point for every pound you spend.", faq.contentAdapter.items.first().subtitle)
    }
}

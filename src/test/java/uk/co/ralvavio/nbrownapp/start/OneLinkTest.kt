package uk.co.ralvavio.nbrownapp.start

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity
import uk.co.ralvavio.nbrownapp.start.StartHarness.app
import uk.co.ralvavio.nbrownapp.start.StartHarness.shows

/**
 * A OneLink link the system opens the app with. The AppsFlyer SDK reads it through the activity callbacks it registers
 * once per process on the first application; its own sandbox (the extra instrumented package) gives this test a new
 * process's SDK, which an earlier test's application would otherwise hold.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions", "com.google.android.play.core.integrity", "com.appsflyer.deeplink"],
)
class OneLinkTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    @Test
    fun aOneLinkOpensTheProductItCarries() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://" + app().getString(R.string.onelink) +
            app().getString(R.string.onelink_pathprefix) + "?deep_link_value=/shop/p/AW104"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app().packageName)
        // The manifest's link filter takes it to the launcher.
        val target = app().packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(NbStartupActivity::class.java.name, target.name)
        StartHarness.start(link.setClassName(app(), target.name))
        assertTrue(shows("Leather Ankle Boots"))
    }
}

package uk.co.ralvavio.nbrownapp.start

import android.os.Looper
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.start.StartHarness.drawn
import uk.co.ralvavio.nbrownapp.start.StartHarness.start
import uk.co.ralvavio.nbrownapp.start.StartHarness.tab
import uk.co.ralvavio.nbrownapp.start.StartHarness.tap
import uk.co.ralvavio.nbrownapp.start.StartHarness.tapDrawn
import uk.co.ralvavio.nbrownapp.start.StartHarness.texts

/** The compose product list (remote config feature_compose_plp on), from the launcher icon on. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions", "com.google.android.play.core.integrity"],
)
class ComposeProductListTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    /** From the launcher, Shop → Women → Dresses, with the frames paused. */
    private fun openTheDresses() {
        start()
        tab(R.id.navigation_shop)
        tap("Women")
        tap("Dresses")
        // A tile's image loads once the tile is drawn, which Robolectric never does, so its spinner turns for good; an
        // unpaused choreographer runs such frames back to back without end. Paused, a frame comes as the clock moves.
        ShadowChoreographer.setPaused(true)
    }

    /** Leaves the list and its spinners, then lets the frames settle, so that none is left pending when the next start
     *  closes this test's screens. */
    private fun leaveTheList() {
        tab(R.id.navigation_home)
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    @Test
    fun theListShowsTilesWithPricesAndItsSortAndFilterWork() {
        StartHarness.remoteConfig("feature_compose_plp" to "true")
        openTheDresses()
        // The first row of the grid: the dresses in the shop's order, each with its price (the reduced one with its was-price).
        assertTrue(drawn("Floral Midi Dress"))
        assertTrue(drawn("Wrap Jersey Dress"))
        assertTrue(drawn("39.00"))
        assertTrue(drawn("49.00"))
        // Dearest first: the list reloads and the linen dress leads the grid, before the floral one.
        tapDrawn(main().getString(R.string.sort))
        tapDrawn("Price: high to low")
        assertTrue(drawn("Wrap Jersey Dress", shown = false))
        assertTrue(drawn("Linen Shirt Dress"))
        assertTrue(texts().indexOf("Linen Shirt Dress") in 0 until texts().indexOf("Floral Midi Dress"))
        // Only the linen dress comes in white.
        tapDrawn(main().getString(R.string.filter))
        tapDrawn("White")
        assertTrue(drawn("Floral Midi Dress", shown = false))
        assertTrue(drawn("Linen Shirt Dress"))
        assertFalse(texts().contains("Floral Midi Dress"))
        leaveTheList()
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun pagesShorterThanTheScreenLoadOneAfterAnother() {
        // One product a page: the three dresses come in three pages, each leaving the grid's end on a tall screen.
        val shipped = DefaultsXmlParser.getDefaultsFromXml(StartHarness.app(), R.xml.remote_config_defaults)["searchConfig"]!!
        StartHarness.remoteConfig("feature_compose_plp" to "true",
            "searchConfig" to JSONObject(shipped).put("selected-products-per-page", 1).toString())
        openTheDresses()
        assertTrue(drawn("Floral Midi Dress"))
        assertTrue(drawn("Wrap Jersey Dress"))
        // The third page loads as the second lands with the end still in view.
        assertTrue(drawn("Linen Shirt Dress"))
        leaveTheList()
    }

    private fun main() = StartHarness.main
}

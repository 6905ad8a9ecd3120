package uk.co.ralvavio.nbrownapp.start

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    @Test
    fun theListShowsTilesWithPricesAndItsSortAndFilterWork() {
        StartHarness.remoteConfig("feature_compose_plp" to "true")
        start()
        tab(R.id.navigation_shop)
        tap("Women")
        tap("Dresses")
        // A tile's image loads once the tile is drawn, which Robolectric never does, so its spinner turns for good; an
        // unpaused choreographer runs such frames back to back without end. Paused, a frame comes as the clock moves.
        ShadowChoreographer.setPaused(true)
        // The first row of the grid: the dresses in the shop's order, each with its price (the reduced one with its was-price).
        assertTrue(drawn("Floral Midi Dress"))
        assertTrue(drawn("Wrap Jersey Dress"))
        assertTrue(drawn("39.00"))
        assertTrue(drawn("49.00"))
        // Dearest first: the linen dress leads the grid and the cheapest drops out of the first row.
        tapDrawn(main().getString(R.string.sort))
        tapDrawn("price-desc")
        assertTrue(drawn("Linen Shirt Dress"))
        assertTrue(drawn("Wrap Jersey Dress", shown = false))
        assertTrue(texts().indexOf("Linen Shirt Dress") < texts().indexOf("Floral Midi Dress"))
        // Only the linen dress comes in white.
        tapDrawn(main().getString(R.string.filter))
        tapDrawn("White")
        assertTrue(drawn("Floral Midi Dress", shown = false))
        assertTrue(drawn("Linen Shirt Dress"))
    }

    private fun main() = StartHarness.main
}

package uk.co.ralvavio.nbrownapp.product

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.product.feature.plp.PlpFragment
import uk.co.ralvavio.nbrownapp.product.feature.plp.PlpNavArgs
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.start.DeviceShadows
import uk.co.ralvavio.nbrownapp.start.StartHarness
import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product
import uk.co.ralvavio.nbrownapp.utils.Sku7

/** The compose product list opened in the main screen with the products a search handed it, as the app's navigator routes it. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions", "com.google.android.play.core.integrity"],
)
class PlpFragmentTest {
    @get:Rule
    val backend = StubBackendRule(8480)

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theListShowsTheProductsItWasGiven() {
        val main = StartHarness.open(MainActivity::class.java, StartHarness.launch()!!) as FragmentActivity
        val dress = Product(Sku7("AW10101"), "£39.00", "£49.00", "Save £10.00", "Floral Midi Dress", "http://127.0.0.1:8480/images/AW101.jpg", false)
        val args = Gson().toJson(PlpNavArgs(pageTitle = "Dresses", productsList = listOf(dress)))
        main.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PlpFragment().apply { arguments = bundleOf("plpArgs" to args) })
            .commitNow()

        compose.waitUntil(15_000) { compose.onAllNodesWithText("Floral Midi Dress").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Dresses").assertExists()
        compose.onNodeWithText("£49.00").assertExists()
    }
}

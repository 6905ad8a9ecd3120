package uk.co.ralvavio.nbrownapp.start

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import app.prefs.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps
import uk.co.ralvavio.nbrownapp.start.StartHarness.idleUntil
import uk.co.ralvavio.nbrownapp.start.StartHarness.main
import uk.co.ralvavio.nbrownapp.start.StartHarness.shows
import uk.co.ralvavio.nbrownapp.start.StartHarness.start
import uk.co.ralvavio.nbrownapp.start.StartHarness.tab
import uk.co.ralvavio.nbrownapp.start.StartHarness.tap
import uk.co.ralvavio.nbrownapp.start.StartHarness.texts

/** The Bag tab's item sheet, and what a guest's wishlist becomes at sign-in, from the launcher icon on. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions", "com.google.android.play.core.integrity"],
)
class BagTabJobsTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    /** The user scrolls the item sheet's options to the one at [position]. */
    private fun scrollSheetTo(position: Int) {
        ShadowDialog.getLatestDialog()!!.findViewById<RecyclerView>(R.id.rv_edit_item_drawer_bottom_sheet)!!.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The user opens the row's item sheet (its edit button) and picks [quantity] among its quantities. */
    private fun chooseQuantity(quantity: String) {
        tap(main.getString(R.string.edit))
        scrollSheetTo(2)
        tap(main.getString(R.string.quantity))
        tap(quantity)
    }

    @Test
    fun theBagTabChangesAnItemsQuantityThenRemovesIt() {
        start()
        CheckoutSteps.putTheDressInTheBag(main)
        val cartId = BagUtils.getInstance().cartLiveData.value!!.cartId
        tab(R.id.navigation_bag)
        assertTrue(shows("Total: £42.99"))
        // The row's edit button opens its options sheet; a second dress makes the order free to deliver (over £50).
        chooseQuantity("2")
        assertTrue(shows("Total: £78.00"))
        assertEquals(mapOf("AW10112" to 2), backend.backend.bag(cartId))
        tap(main.getString(R.string.edit))
        scrollSheetTo(4)
        tap(main.getString(R.string.swipe_delete))
        idleUntil { backend.backend.bag(cartId).isEmpty() && "Floral Midi Dress" !in texts() }
        assertEquals(emptyMap<String, Int>(), backend.backend.bag(cartId))
        assertFalse(texts().contains("Floral Midi Dress"))
    }

    @Test
    fun aQuantityTheShopRefusesShowsWhyAndKeepsTheBag() {
        start()
        // The bag's item edits go to the cart service with the native checkout, which the CMS switches on.
        PrefsHelper.putBoolean(StartHarness.app(), "NativeCheckout", "cmsNativeCheckoutEnabled", true)
        StartHarness.openProductPage("Knitwear", "Cable Knit Jumper")
        tap(main.getString(R.string.select_size))
        tap("10")
        tap(main.getString(R.string.pdp_add_to_bag))
        assertTrue(shows(main.getString(R.string.added_to_bag)))
        // Material shows one snackbar at a time: the added-to-bag one runs its course before the bag's error can show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val cartId = BagUtils.getInstance().cartLiveData.value!!.cartId
        tab(R.id.navigation_bag)
        assertTrue(shows("Cable Knit Jumper"))
        // Two oatmeal size 10 jumpers are in stock: the shop refuses three, and the bag says so and keeps one.
        chooseQuantity("3")
        assertTrue(shows(ErrorCode.GENERAL_ERROR.message))
        assertEquals(mapOf("AW10311" to 1), backend.backend.bag(cartId))
        assertTrue(shows("Qty: 1"))
    }
}

package uk.co.ralvavio.nbrownapp.start

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PrefsHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps
import uk.co.ralvavio.nbrownapp.start.StartHarness.idleUntil
import uk.co.ralvavio.nbrownapp.start.StartHarness.main
import uk.co.ralvavio.nbrownapp.start.StartHarness.shows

/** A signed-in customer's promo code, entered in the Bag tab's promo row: the cart service applies a code it knows and refuses others. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions", "com.google.android.play.core.integrity"],
)
class BagPromoCodeTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    /** From the launcher, signed in, a size 12 Floral Midi Dress (39.00) in the bag, the Bag tab open. */
    private fun bagWithTheDress() {
        StartHarness.start()
        // The bag's promo row belongs to the native checkout, which the CMS switches on.
        PrefsHelper.putBoolean(StartHarness.app(), "NativeCheckout", "cmsNativeCheckoutEnabled", true)
        SignIn.customer()
        CheckoutSteps.putTheDressInTheBag(main)
        StartHarness.tab(R.id.navigation_bag)
        assertTrue(shows("Total: £42.99"))
    }

    @After
    fun signOut() = SignIn.out()

    /** Scrolls down to the promo row below the bag's items, types [code] and taps its add button. */
    private fun enter(code: String) {
        val list = main.findViewById<RecyclerView>(R.id.rv_bag_items)!!
        idleUntil { list.adapter!!.itemCount > 0 && list.adapter!!.getItemViewType(list.adapter!!.itemCount - 1) == 2 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idleUntil { main.findViewById<View>(R.id.et_promo_code)?.isShown == true }
        main.findViewById<EditText>(R.id.et_promo_code)!!.setText(code)
        assertTrue(main.findViewById<View>(R.id.btn_add_promo_code)!!.performClick())
    }

    @Test
    fun aKnownCodeLowersTheBagsTotal() {
        bagWithTheDress()
        enter("SAVE10")
        // 10% off the 39.00 dress; standard delivery (3.99) stays.
        assertTrue(shows("Total: £39.09"))
        assertEquals("SAVE10", BagUtils.getInstance().cartLiveData.value!!.claimCodeName)
    }

    @Test
    fun anUnknownCodeShowsTheRefusal() {
        bagWithTheDress()
        enter("NOSUCHCODE")
        // The refusal shows in the note at the top of the bag, which the list scrolls back to.
        assertTrue(shows("Sorry, that code is not valid"))
        assertTrue(shows("Total: £42.99"))
        assertNull(BagUtils.getInstance().cartLiveData.value!!.claimCodeName)
    }
}

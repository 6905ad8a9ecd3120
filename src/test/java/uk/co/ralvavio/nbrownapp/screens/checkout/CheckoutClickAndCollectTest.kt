/*
 * Drives the delivery step's click and collect panel against the stub back end. The test first
 * switches the step to click and collect, then searches a postcode with no nearby shop and one
 * with two, and finally taps the first result. Each search answers asynchronously, so idleUntil
 * waits on a view's state before anything is read. The outcome is checked in both the panel's
 * views and the delivery view model.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.content.model.BagObject
import app.prefs.PrefsHelper
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BaseCartRepository
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity
import uk.co.ralvavio.nbrownapp.start.DeviceShadows
import uk.co.ralvavio.nbrownapp.start.SignIn
import uk.co.ralvavio.nbrownapp.start.StartHarness
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.idleUntil
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.openDeliveryStepWithABag
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.screen

/** Checkout's click and collect: a postcode search lists the nearby collection points; a tapped one becomes the chosen shop. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions",
        "com.google.android.play.core.integrity", "uk.co.ralvavio.nbrownapp.screens.checkout"],
)
class CheckoutClickAndCollectTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    /**
     * Signs out after each test, so the next one starts without the session this one opened.
     */
    @After
    fun signOut() = SignIn.out()

    @Test
    fun postcodeSearchListsTheNearbyCollectionPointsAndATappedOneIsChosen() {
        // Only the delivery fragment is used here, so the activity from the pair is dropped.
        val (_, delivery) = openDeliveryStepWithABag()
        val cc = delivery.binding.clickAndCollectLayout
        // The mode tap must set isClickAndCollect at once, before the search field is used.
        cc.btnClickAndCollect.performClick()
        assertTrue(delivery.viewModel.isClickAndCollect.value == true)

        // No seeded shop is near Lerwick: the step says so for the postcode searched.
        cc.postcodeInput.setText("ZE1 0AA")
        cc.btnSearch.performClick()
        // Only a search with no match fills this text, so waiting for it stands in for waiting on
        // the empty search result.
        idleUntil { cc.emptyResultText.text.isNotEmpty() }
        // With no match the list keeps zero rows, and only the message names the postcode.
        assertEquals(0, cc.prilaRexList.adapter?.itemCount)
        assertTrue(cc.emptyResultText.text.contains("ZE1 0AA"))

        // A second search on the same panel replaces the empty result.
        cc.postcodeInput.setText("M1 1AA")
        cc.btnSearch.performClick()
        // The two seeded Manchester shops, nearest first; the Leeds one is too far away.
        idleUntil { (cc.prilaRexList.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, cc.prilaRexList.adapter?.itemCount)
        // A RecyclerView binds no rows until it is measured and laid out, so this 1000 by 2000
        // frame lets findViewHolderForAdapterPosition return row 0.
        cc.prilaRexList.measure(0, 0)
        cc.prilaRexList.layout(0, 0, 1000, 2000)
        val first = cc.prilaRexList.findViewHolderForAdapterPosition(0)!!.itemView
        // The row text opens with the shop's name, so startsWith confirms the nearest shop without
        // depending on the address lines after it.
        assertTrue(first.findViewById<android.widget.TextView>(R.id.tv_cc_address)!!.text.startsWith("Corner News"))

        first.performClick()
        // A tap on the whole row records the shop's id in the view model's state and copies its
        // name into the panel's selected-shop text.
        assertEquals("PS001", delivery.viewModel.clickAndCollectState.selectedShopId)
        assertEquals("Corner News", cc.selectedShopText.text.toString())
    }
}

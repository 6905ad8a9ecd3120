package uk.co.ralvavio.nbrownapp.screens.checkout

import android.app.Activity
import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.screens.address.AddressActivity
import uk.co.ralvavio.nbrownapp.screens.address.AddressChangeFragment
import uk.co.ralvavio.nbrownapp.screens.address.AddressNewOrEditFragment
import uk.co.ralvavio.nbrownapp.screens.address.adapter.AddressSuggestionAdapter
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.idleUntil
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.laidOut
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.openDeliveryStepSignedIn
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.screen
import uk.co.ralvavio.nbrownapp.start.DeviceShadows
import uk.co.ralvavio.nbrownapp.start.SignIn
import uk.co.ralvavio.nbrownapp.start.StartHarness
import uk.co.ralvavio.nbrownapp.start.StartHarness.crashes

/**
 * Checkout asks for sign-in first (the bag's checkout button), so the address a customer gives in checkout goes
 * through the change-address sheet to the address screen: a new address found by the postcode lookup is saved and
 * becomes the cart's delivery address, and Continue opens the payment step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions",
        "com.google.android.play.core.integrity", "uk.co.ralvavio.nbrownapp.screens.address"],
)
class CheckoutAddressTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    @After
    fun signOut() = SignIn.out()

    /** Lays a list out as the screen would and taps the row at [position] (or the view [id] in it). */
    private fun tapRow(list: RecyclerView, position: Int, id: Int = View.NO_ID) {
        val row = laidOut(list).findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == View.NO_ID) row else row.findViewById<View>(id))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNewAddressFoundByItsPostcodeBecomesTheDeliveryAddressAndContinueOpensPayment() {
        val (checkout, delivery) = openDeliveryStepSignedIn()

        // Change address: the sheet's address row opens the address screen for its result.
        delivery.binding.btnChangeAddress.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tapRow(ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.bottomsheet_recycler)!!, 0, R.id.btn_change)
        val request = shadowOf(checkout).nextStartedActivityForResult
        assertEquals(AddressActivity::class.java.name, request.intent.component?.className)
        val address = StartHarness.open(AddressActivity::class.java, request.intent)
        val host = address.supportFragmentManager.findFragmentById(R.id.address_fragment_container) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as AddressChangeFragment).binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = host.childFragmentManager.primaryNavigationFragment as AddressNewOrEditFragment

        // The new address: its recipient, then the lookup: the postcode, then the house in it.
        form.binding.secondInput.inputEdit.setText("Alex Taylor")
        form.binding.fourthInput.headerView.inputEdit.setText("LS1 4AB")
        // The lookup runs once the typing has paused for half a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val suggestions = form.binding.fourthInput.rvAddressSuggestion
        val found = { suggestions.adapter as AddressSuggestionAdapter }
        idleUntil { found().suggestions.isNotEmpty() }
        assertEquals("Park Row, Leeds - 3 Addresses", found().suggestions.single().description)
        tapRow(suggestions, 1)
        idleUntil { found().suggestions.size == 3 }
        tapRow(suggestions, 2)
        idleUntil { form.viewModel2.confirmedAddressDetails != null }
        assertEquals("LS1 4AB", form.viewModel2.confirmedAddressDetails?.postCode)
        form.binding.saveButton.performClick()
        idleUntil { address.isFinishing }

        // Back in checkout: the new address is the cart's delivery address, and Continue opens the payment step.
        assertEquals(Activity.RESULT_OK, shadowOf(address).resultCode)
        assertEquals("LS1 4AB", shadowOf(address).resultIntent.getStringExtra("NEW_POST_CODE"))
        shadowOf(checkout).receiveResult(request.intent, shadowOf(address).resultCode, shadowOf(address).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("LS1 4AB", delivery.bagRepository.cartLiveData.value?.shippingAddress?.postcode)
        delivery.binding.paymentBox.btnFloatingContinueCheckout.performClick()
        idleUntil(20) { screen(checkout) is PaymentFragment }
        assertTrue(screen(checkout) is PaymentFragment)
        assertEquals(emptyList<Throwable>(), crashes)
    }
}

package uk.co.ralvavio.nbrownapp.screens.checkout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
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
import uk.co.ralvavio.nbrownapp.screens.address.dialog.ManualAddressDialog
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
 * becomes the cart's delivery address, and Continue opens the payment step; an address the lookup cannot find is typed
 * into the manual address sheet its footer button opens, and becomes the delivery address the same way. With two saved
 * addresses the list shows both and its Show more button, and a saved address edits.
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

    /** The delivery step, the address screen it opened for its result, and on it the new address form. */
    private class NewAddress(val checkout: CheckoutActivity, val delivery: CheckoutDeliveryFragment, val request: Intent,
                             val address: AddressActivity, val form: AddressNewOrEditFragment)

    /** Change address: the sheet's address row opens the address screen (its request, the screen and its nav host). */
    private fun changeAddress(checkout: CheckoutActivity, delivery: CheckoutDeliveryFragment): Triple<Intent, AddressActivity, NavHostFragment> {
        delivery.binding.btnChangeAddress.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tapRow(ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.bottomsheet_recycler)!!, 0, R.id.btn_change)
        val request = shadowOf(checkout).nextStartedActivityForResult
        assertEquals(AddressActivity::class.java.name, request.intent.component?.className)
        val address = StartHarness.open(AddressActivity::class.java, request.intent)
        return Triple(request.intent, address, address.supportFragmentManager.findFragmentById(R.id.address_fragment_container) as NavHostFragment)
    }

    /** Change address, then the address screen's add button opens the new address form. */
    private fun newAddressForm(): NewAddress {
        val (checkout, delivery) = openDeliveryStepSignedIn()
        val (request, address, host) = changeAddress(checkout, delivery)
        (host.childFragmentManager.primaryNavigationFragment as AddressChangeFragment).binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return NewAddress(checkout, delivery, request, address, host.childFragmentManager.primaryNavigationFragment as AddressNewOrEditFragment)
    }

    /** Types the postcode LS1 4AB and picks 4 Park Row from the lookup's suggestions. */
    private fun pickParkRow(form: AddressNewOrEditFragment) {
        typeRecipientAndPostcode(form, "LS1 4AB")
        val suggestions = form.binding.fourthInput.rvAddressSuggestion
        val found = { suggestions.adapter as AddressSuggestionAdapter }
        idleUntil { found().suggestions.isNotEmpty() }
        assertEquals("Park Row, Leeds - 3 Addresses", found().suggestions.single().description)
        tapRow(suggestions, 1)
        idleUntil { found().suggestions.size == 3 }
        tapRow(suggestions, 2)
        idleUntil { form.newOrEditViewModel.confirmedAddressDetails != null }
        assertEquals("LS1 4AB", form.newOrEditViewModel.confirmedAddressDetails?.postCode)
    }

    /** The new address: its recipient, then the postcode the lookup runs on once the typing has paused for half a second. */
    private fun typeRecipientAndPostcode(form: AddressNewOrEditFragment, postcode: String) {
        form.binding.secondInput.inputEdit.setText("Alex Taylor")
        form.binding.fourthInput.headerView.inputEdit.setText(postcode)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** Saves the form; back in checkout the address is the cart's delivery address with [postcode]. */
    private fun saveIntoCheckout(n: NewAddress, postcode: String) {
        n.form.binding.saveButton.performClick()
        idleUntil { n.address.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(n.address).resultCode)
        assertEquals(postcode, shadowOf(n.address).resultIntent.getStringExtra("NEW_POST_CODE"))
        shadowOf(n.checkout).receiveResult(n.request, shadowOf(n.address).resultCode, shadowOf(n.address).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(postcode, n.delivery.bagRepository.cartLiveData.value?.shippingAddress?.postcode)
        // The address screen's result reaches checkout: the delivery step takes the new postcode.
        assertEquals(postcode, n.delivery.postcodeInput.value)
    }

    @Test
    fun aNewAddressFoundByItsPostcodeBecomesTheDeliveryAddressAndContinueOpensPayment() {
        val n = newAddressForm()
        pickParkRow(n.form)
        saveIntoCheckout(n, "LS1 4AB")

        // Continue opens the payment step.
        n.delivery.binding.paymentBox.btnFloatingContinueCheckout.performClick()
        idleUntil(20) { screen(n.checkout) is PaymentFragment }
        assertTrue(screen(n.checkout) is PaymentFragment)
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun anAddressTheLookupCannotFindIsTypedByHandAndBecomesTheDeliveryAddress() {
        val n = newAddressForm()
        typeRecipientAndPostcode(n.form, "ZZ9 9ZZ")
        // The lookup finds nothing for this postcode.
        val suggestions = n.form.binding.fourthInput.rvAddressSuggestion
        idleUntil { (suggestions.adapter as AddressSuggestionAdapter).suggestions.isNotEmpty() }
        // The list says so, and its footer button opens the manual address sheet.
        assertEquals(listOf("NotFound"), (suggestions.adapter as AddressSuggestionAdapter).suggestions.map { it.type })
        tapRow(suggestions, 2, R.id.btn_footer)
        val sheet = n.address.supportFragmentManager.findFragmentByTag("ManualAddressDialog") as ManualAddressDialog
        val form = sheet.addressViewBinding
        // Continue with nothing typed lists what is missing and keeps the sheet open.
        form.continueButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(form.secondSection.container.childCount > 0)
        assertTrue(sheet.isAdded)
        // House number, street, town and postcode, then Continue: the address is the form's and the sheet closes.
        form.thirdSection.houseNumberInput.inputEditText.setText("12")
        form.thirdSection.addressLine1Input.inputEdit.setText("Acacia Avenue")
        form.thirdSection.townOrCityInput.inputEdit.setText("Nowhere")
        form.thirdSection.postCodeInput.inputEditText.setText("ZZ9 9ZZ")
        shadowOf(Looper.getMainLooper()).idle()
        form.continueButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, form.secondSection.container.childCount)
        assertTrue(!sheet.isAdded)
        val typed = n.form.newOrEditViewModel.confirmedAddressDetails!!
        assertEquals(listOf("12", "Acacia Avenue", "Nowhere", "ZZ9 9ZZ"), listOf(typed.houseNo, typed.addressLine1, typed.town, typed.postCode))
        saveIntoCheckout(n, "ZZ9 9ZZ")
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun withTwoSavedAddressesTheListShowsMoreAndAnAddressEdits() {
        // A second address, saved in checkout.
        val n = newAddressForm()
        pickParkRow(n.form)
        saveIntoCheckout(n, "LS1 4AB")

        // Change address again: the list shows the two addresses and its Show more button.
        val (request, address, host) = changeAddress(n.checkout, n.delivery)
        val list = (host.childFragmentManager.primaryNavigationFragment as AddressChangeFragment).binding.reviewsList
        idleUntil { list.adapter?.itemCount == 3 }
        val rows = laidOut(list)
        assertEquals("Show more", rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.btn_show_more)!!.text.toString())

        // The account's address is edited: its recipient becomes Alexandra Taylor, then Save; it is the delivery address again.
        val home = (0..1).single { rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.radio_select_address)!!.text.contains("Market Street") }
        tapRow(list, home, R.id.btn_edit_address)
        val form = host.childFragmentManager.primaryNavigationFragment as AddressNewOrEditFragment
        form.binding.secondInput.inputEdit.setText("Alexandra Taylor")
        form.binding.saveButton.performClick()
        idleUntil { address.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(address).resultCode)
        shadowOf(n.checkout).receiveResult(request, shadowOf(address).resultCode, shadowOf(address).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        val shipping = n.delivery.bagRepository.cartLiveData.value?.shippingAddress
        assertEquals("Alexandra Taylor" to "M1 1AA", shipping?.firstName to shipping?.postcode)
        assertEquals(emptyList<Throwable>(), crashes)
    }
}

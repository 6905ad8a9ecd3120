/*
 * Takes a signed-in customer to the payment step through CheckoutSteps.openPaymentStepSignedIn,
 * picks the pay-later section and taps the place-order button, then checks that the checkout lands
 * on the confirmation screen with the order number the stub back end issued. StubBackendRule
 * serves every call the app makes, and SignIn.out clears the session after each test.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.helpers.TimerHolder
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.idleUntil
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.openPaymentStepSignedIn
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.screen
import uk.co.ralvavio.nbrownapp.start.DeviceShadows
import uk.co.ralvavio.nbrownapp.start.SignIn
import uk.co.ralvavio.nbrownapp.start.StartHarness.crashes

/** The payment step's place-order button, tapped as a customer does: the order is placed, or the payment refused. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions",
        "com.google.android.play.core.integrity", "uk.co.ralvavio.nbrownapp.screens.checkout"],
)
class PlaceOrderTest {

    /**
     * Port 8480 is the same one the other checkout tests in this package give the stub.
     */
    @get:Rule
    val backend = StubBackendRule(8480)

    /**
     * JUnit runs this after each test, pass or fail, so a signed-in session never carries into the
     * next test.
     */
    @After
    fun signOut() = SignIn.out()

    @Test
    fun placeOrderByAccountCreditShowsTheThankYouScreenWithTheOrderNumber() {
        // openPaymentStepSignedIn returns only once the payment step has finished its first load
        // and the checkout view model is no longer loading, so the bindings used below are ready.
        val (checkout, payment) = openPaymentStepSignedIn("alex@example.com", "password1")
        val methods = payment.binding.paymentMethodSection
        methods.payLaterSection.headerSection.performClick()
        // Both checks are needed: the pay-later section must be selected and the pay-now section
        // deselected, so the tap below pays by account credit.
        assertTrue(methods.payLaterSection.root.isSelected && !methods.payNowSection.root.isSelected)
        // Place order takes one tap in two seconds, counted from the delivery step's Continue: a customer's pause.
        idleUntil { System.currentTimeMillis() - TimerHolder.lastUpdated >= 2000 }
        methods.continueButtonSection.continueButton.performClick()
        // Up to 30 seconds, since placing the order is a round trip to the stub before the
        // confirmation screen opens.
        idleUntil(30) { screen(checkout) is CheckoutOrderConfirmationFragment }
        assertTrue("${screen(checkout)}", screen(checkout) is CheckoutOrderConfirmationFragment)
        // The stub's last order number stays null when no order is placed, as the refused-credit
        // test in SignedInCheckoutTest asserts, so a value here shows an order went through.
        assertNotNull(backend.backend.lastOrderNumber())
        assertEquals(backend.backend.lastOrderNumber(), BagUtils.getInstance().orderNumber)
        // crashes holds background crashes recorded since openDeliveryStepWithABag called
        // StartHarness.recordCrashes; an empty list means none happened.
        assertEquals(emptyList<Throwable>(), crashes)
    }
}

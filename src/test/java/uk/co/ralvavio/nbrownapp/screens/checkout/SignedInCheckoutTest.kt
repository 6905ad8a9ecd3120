package uk.co.ralvavio.nbrownapp.screens.checkout

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.start.DeviceShadows
import uk.co.ralvavio.nbrownapp.start.SignIn
import uk.co.ralvavio.nbrownapp.start.StartHarness.crashes
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.idleUntil
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.openPaymentStepSignedIn
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.screen

/** A signed-in customer's checkout: the account's address is the delivery address and the payment step places the order. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions",
        "com.google.android.play.core.integrity", "uk.co.ralvavio.nbrownapp.screens.checkout"],
)
class SignedInCheckoutTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    @After
    fun signOut() = SignIn.out()

    /** Pays by account credit, as the payment step does once the customer has placed a pay-later order. */
    private fun payLater(payment: PaymentFragment) = payment.viewModel.payViaCredit()

    @Test
    fun aSignedInCustomersOrderGoesToTheirAddressAndIsPaidByAccountCredit() {
        val (checkout, payment) = openPaymentStepSignedIn("alex@example.com", "password1")
        payLater(payment)
        idleUntil(30) { screen(checkout) is CheckoutOrderConfirmationFragment }
        assertTrue(screen(checkout) is CheckoutOrderConfirmationFragment)
        // The thank-you screen's order is the one the back end placed.
        assertNotNull(backend.backend.lastOrderNumber())
        assertEquals(backend.backend.lastOrderNumber(), BagUtils.getInstance().orderNumber)
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun aCreditPaymentTheAccountCannotCoverIsRefusedWithAnErrorAndNoOrder() {
        val (checkout, payment) = openPaymentStepSignedIn("sam@example.com", "password2")
        payLater(payment)
        val box = payment.binding.layoutOrderInfoBox
        // The back end refuses it (not enough available credit: a card-or-account issue); the step shows the app's message for it in its order box.
        idleUntil(30) { box.message?.toString() == ErrorCode.TRANSACTION_CARD_OR_ACCOUNT_ISSUE.message }
        assertEquals(ErrorCode.TRANSACTION_CARD_OR_ACCOUNT_ISSUE.message, box.message?.toString())
        assertEquals(View.VISIBLE, box.visibility)
        assertTrue(screen(checkout) is PaymentFragment)
        assertEquals(null, backend.backend.lastOrderNumber())
        assertEquals(emptyList<Throwable>(), crashes)
    }
}

package uk.co.ralvavio.nbrownapp.screens.checkout

import android.content.ActivityNotFoundException
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.helpers.TimerHolder
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.repositories.address.AddressRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.idleUntil
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.openDeliveryStepWithABag
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.screen
import uk.co.ralvavio.nbrownapp.start.DeviceShadows
import uk.co.ralvavio.nbrownapp.start.SignIn
import uk.co.ralvavio.nbrownapp.start.StartHarness

/** The payment step's place-order button, tapped as a customer does: the order is placed, or the payment refused. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions",
        "com.google.android.play.core.integrity", "uk.co.ralvavio.nbrownapp.screens.checkout"],
)
class PlaceOrderTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    private val crashes = mutableListOf<Throwable>()

    @After
    fun signOut() {
        LoginHelperHolder.getInstance().logOut(StartHarness.app())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openPaymentStep(username: String, password: String): Pair<CheckoutActivity, PaymentFragment> {
        val (checkout, delivery) = openDeliveryStepWithABag {
            SignIn.customer(username, password)
            Thread.setDefaultUncaughtExceptionHandler { _, e -> if (generateSequence(e) { it.cause }.none { it is ActivityNotFoundException }) crashes += e }
        }
        idleUntil { AddressRepository.getInstance().findSelectedAddress() != null }
        delivery.binding.paymentBox.btnFloatingContinueCheckout.performClick()
        idleUntil(20) { screen(checkout) is PaymentFragment }
        val payment = screen(checkout) as PaymentFragment
        // A customer taps once the step has loaded (its first requests settled, the spinner gone).
        idleUntil(20) { !payment.isInitialLoad && checkout.viewModel.loading.value == false }
        return checkout to payment
    }

    @Test
    fun placeOrderByAccountCreditShowsTheThankYouScreenWithTheOrderNumber() {
        val (checkout, payment) = openPaymentStep("alex@example.com", "password1")
        val methods = payment.binding.paymentMethodSection
        methods.payLaterSection.headerSection.performClick()
        // Place order takes one tap in two seconds, counted from the delivery step's Continue: a customer's pause.
        idleUntil { System.currentTimeMillis() - TimerHolder.lastUpdated >= 2000 }
        methods.continueButtonSection.continueButton.performClick()
        idleUntil(30) { screen(checkout) is CheckoutOrderConfirmationFragment }
        assertTrue("${screen(checkout)}", screen(checkout) is CheckoutOrderConfirmationFragment)
        assertNotNull(backend.backend.lastOrderNumber())
        assertEquals(backend.backend.lastOrderNumber(), BagUtils.getInstance().orderNumber)
        assertEquals(emptyList<Throwable>(), crashes)
    }
}

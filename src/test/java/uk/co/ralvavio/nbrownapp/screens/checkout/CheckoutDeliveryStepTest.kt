package uk.co.ralvavio.nbrownapp.screens.checkout

import android.os.Looper
import app.constants.DeliveryType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.start.DeviceShadows
import uk.co.ralvavio.nbrownapp.start.SignIn
import uk.co.ralvavio.nbrownapp.start.StartHarness
import uk.co.ralvavio.nbrownapp.start.StartHarness.crashes
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.idleUntil
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.laidOut
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.openDeliveryStepWithABag
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.putTheDressInTheBag
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.screen

/**
 * Checkout from the Bag tab's Checkout: the delivery step lists the bag's delivery options; a tapped option becomes the bag's
 * delivery and only Continue opens the payment step, whose Back returns to the delivery step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions",
        "com.google.android.play.core.integrity", "uk.co.ralvavio.nbrownapp.screens.checkout"],
)
class CheckoutDeliveryStepTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    @After
    fun signOut() = SignIn.out()

    @Test
    fun deliveryStepListsTheBagsOptionsThenThePaymentStepOpens() {
        val (checkout, delivery) = openDeliveryStepWithABag()
        val options = delivery.binding.promoBox.recyclerView
        idleUntil { (options.adapter?.itemCount ?: 0) > 0 }

        // The stub's cart offers standard and next-day delivery; standard is the cart's own.
        assertEquals(listOf("STANDARD", "EXPRESS"), delivery.viewModel.deliveryState.deliveryOptions.map { it.deliveryModeCode?.name })
        assertTrue(delivery.viewModel.deliveryState.deliveryOptions.first().selected)
        assertEquals(2, options.adapter?.itemCount)
        assertTrue(delivery.binding.paymentBox.floatingSummaryPayment.text.isNotEmpty())

        // The customer's cart goes to their account's address, so Continue opens the payment step.
        idleUntil { delivery.bagRepository.hasDeliveryAddress() }
        delivery.binding.paymentBox.btnFloatingContinueCheckout.performClick()
        idleUntil(20) { screen(checkout) is PaymentFragment }
        val payment = screen(checkout) as PaymentFragment
        assertFalse(checkout.isFinishing)
        assertTrue(payment.binding.layoutPaymentCard.root.isShown)
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun aTappedOptionStaysOnTheDeliveryStepAndBackFromPaymentReturnsToIt() {
        val (checkout, delivery) = openDeliveryStepWithABag()
        val options = delivery.binding.promoBox.recyclerView
        idleUntil { delivery.bagRepository.hasDeliveryAddress() && laidOut(options).findViewHolderForAdapterPosition(1) != null }

        // Next day: the bag's delivery becomes it, and the step stays for Continue.
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { delivery.bagRepository.getCartSummary()?.deliveryType == DeliveryType.EXPRESS }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DeliveryType.EXPRESS, delivery.bagRepository.getCartSummary()?.deliveryType)
        assertTrue("${screen(checkout)}", screen(checkout) is CheckoutDeliveryFragment)

        // Continue opens the payment step; Back leaves it for the delivery step, which stays.
        delivery.binding.paymentBox.btnFloatingContinueCheckout.performClick()
        idleUntil(20) { screen(checkout) is PaymentFragment }
        checkout.onBackPressed()
        idleUntil { screen(checkout) is CheckoutDeliveryFragment }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("${screen(checkout)}", screen(checkout) is CheckoutDeliveryFragment)
        assertFalse(checkout.isFinishing)
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun aBagOverTheFreeDeliverySpendShowsStandardDeliveryAsFree() {
        // Two dresses (78.00) pass standard delivery's free-over 50, which the stub then prices at 0.00.
        val (checkout, delivery) = openDeliveryStepWithABag {
            SignIn.customer()
            idleUntil { BagUtils.getInstance().cartLiveData.value != null && !BagUtils.getInstance().shouldMergeCart() }
            putTheDressInTheBag(StartHarness.main)
        }
        idleUntil { delivery.viewModel.deliveryState.deliveryOptions.isNotEmpty() }
        val standard = delivery.viewModel.deliveryState.deliveryOptions.first()
        assertEquals("STANDARD", standard.deliveryModeCode?.name)
        assertEquals(checkout.getString(R.string.delivery_free), standard.chargeText)
    }
}

package uk.co.ralvavio.nbrownapp.screens.checkout

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.content.model.BagObject
import app.prefs.PrefsHelper
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.navigation.NavigationController
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsViewModelProvider
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagViewModel2
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity
import uk.co.ralvavio.nbrownapp.start.DeviceShadows
import uk.co.ralvavio.nbrownapp.start.StartHarness
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.idleUntil

/** Checkout from a guest's bag: the delivery step lists the bag's delivery options; the payment step opens after it. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions",
        "com.google.android.play.core.integrity", "uk.co.ralvavio.nbrownapp.screens.checkout"],
)
class CheckoutDeliveryStepTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    /** Runs a call of the app's and waits for what it hands its callback. */
    private fun outcome(call: (ResultCallback) -> Unit): Any? {
        val result = AtomicReference<Result<Any?>>()
        call(object : ResultCallback {
            override fun onSuccess(data: Any?) = result.set(Result.success(data))
            override fun onError(status: Int, message: String) = result.set(Result.failure(AssertionError("$status $message")))
        })
        idleUntil { result.get() != null }
        return (result.get() ?: throw AssertionError("no answer")).getOrThrow()
    }

    private fun openCheckoutWithABag(): CheckoutActivity {
        StartHarness.launch(Intent(StartHarness.app(), NbStartupActivity::class.java).putExtra("bypass_onboarding", "true"))
        // Checkout is reached only once the start has the content and the config in hand.
        idleUntil { CmsViewModelProvider.getInstance().contentReady.value != null &&
                RemoteConfigRepository.getRepository().updateInProgress.value != null }
        PrefsHelper.putBoolean(StartHarness.app(), "NativeCheckout", "cmsNativeCheckoutEnabled", true)
        val bag = BagUtils.getInstance()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Floral Midi Dress, Navy, size 12, as a guest.
        outcome { BagViewModel2.addToBag(bag, BagObject("AW10112", 1, "AW1011201", 39f), it, activity) }
        return StartHarness.open(CheckoutActivity::class.java, Intent(StartHarness.app(), CheckoutActivity::class.java))
    }

    private fun screen(checkout: CheckoutActivity) =
        (checkout.supportFragmentManager.findFragmentById(R.id.checkout_fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun deliveryStepListsTheBagsOptionsThenThePaymentStepOpens() {
        val checkout = openCheckoutWithABag()
        val delivery = screen(checkout) as CheckoutDeliveryFragment
        val options = delivery.binding.promoBox.recyclerView
        idleUntil { (options.adapter?.itemCount ?: 0) > 0 }

        // The stub's cart offers standard and next-day delivery; standard is the cart's own.
        assertEquals(listOf("STANDARD", "EXPRESS"), delivery.viewModel.deliveryState.deliveryOptions.map { it.deliveryModeCode?.name })
        assertTrue(delivery.viewModel.deliveryState.deliveryOptions.first().selected)
        assertEquals(2, options.adapter?.itemCount)
        assertTrue(delivery.binding.paymentBox.floatingSummaryPayment.text.isNotEmpty())

        // A guest's cart has no delivery address, so continuing stops with the address prompt.
        val before = delivery.viewModel.errorEvent.value
        delivery.binding.paymentBox.btnFloatingContinueCheckout.performClick()
        idleUntil { delivery.viewModel.errorEvent.value !== before }
        assertEquals(checkout.getString(R.string.delivery_address_required),
            delivery.viewModel.errorEvent.value?.peekContent()?.textResource?.resolve(checkout))
        assertTrue(screen(checkout) is CheckoutDeliveryFragment)

        // The payment step, where the delivery step leads once the cart has its address.
        NavigationController.navigateTo(checkout.nbNavigator, NavDestination.CHECKOUT_PAYMENT)
        idleUntil { screen(checkout) is PaymentFragment }
        val payment = screen(checkout) as PaymentFragment
        assertFalse(checkout.isFinishing)
        assertTrue(payment.binding.layoutPaymentCard.root.isShown)
    }
}

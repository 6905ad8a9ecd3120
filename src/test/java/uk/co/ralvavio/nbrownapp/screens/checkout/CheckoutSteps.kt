package uk.co.ralvavio.nbrownapp.screens.checkout

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.config.FeatureFlags
import app.content.model.BagObject
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.address.AddressRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BaseCartRepository
import uk.co.ralvavio.nbrownapp.start.SignIn
import uk.co.ralvavio.nbrownapp.start.StartHarness

/** The checkout tests' way in, as a customer goes: the app started from the launcher, signed in, a product in the bag, the Bag tab's Checkout. */
object CheckoutSteps {

    fun idleUntil(seconds: Int = 15, done: () -> Boolean) = StartHarness.idleUntil(seconds, done)

    /**
     * Starts the app, runs [signIn] (the bag's Checkout sends a guest to sign in first), puts the dress in the bag and taps
     * the Bag tab's Checkout: the delivery step opens in the checkout screen the main screen starts. Background crashes
     * go to [StartHarness.crashes]; sign out after the test with [SignIn.out].
     */
    fun openDeliveryStepWithABag(signIn: () -> Unit = { SignIn.customer() }): Pair<CheckoutActivity, CheckoutDeliveryFragment> {
        val main = StartHarness.start()
        // The start's CMS load switches the native checkout on (the stub's checkout config says so).
        idleUntil { FeatureFlags.isNativeCheckoutEnabled() }
        signIn()
        StartHarness.recordCrashes()
        // The main screen loads the customer's cart once it hears the sign-in.
        idleUntil { BagUtils.getInstance().cartLiveData.value != null && !BagUtils.getInstance().shouldMergeCart() }
        putTheDressInTheBag(main)
        StartHarness.tab(R.id.navigation_bag)
        assertTrue(StartHarness.shows("Floral Midi Dress"))
        val started = shadowOf(StartHarness.app())
        while (started.nextStartedActivity != null) continue
        StartHarness.tap(main.getString(R.string.checkout))
        var intent: Intent? = null
        idleUntil(20) {
            intent = generateSequence { started.nextStartedActivity }.firstOrNull { it.component?.className == CheckoutActivity::class.java.name }
            intent != null
        }
        assertNotNull("the Bag tab's Checkout opened no checkout", intent)
        val checkout = StartHarness.open(CheckoutActivity::class.java, intent!!)
        val delivery = screen(checkout) as CheckoutDeliveryFragment
        idleUntil { delivery.bagRepository.cartLiveData.value != null }
        return checkout to delivery
    }

    /** Puts a size 12 Floral Midi Dress in the bag through the bag repository, as the product page's button does. */
    fun putTheDressInTheBag(activity: FragmentActivity) {
        val added = AtomicReference<String>()
        BaseCartRepository.addToBag(BagUtils.getInstance(), BagObject("AW10112", 1, "AW1011201", 39f), object : ResultCallback {
            override fun onSuccess(data: Any?) = added.set("added")
            override fun onError(status: Int, message: String) = added.set("$status $message")
        }, activity)
        idleUntil { added.get() != null }
        assertEquals("added", added.get())
    }

    /** The customer [username] checks out from the Bag tab; the delivery step opens with the account's address selected. */
    fun openDeliveryStepSignedIn(username: String = "alex@example.com", password: String = "password1", then: () -> Unit = {}): Pair<CheckoutActivity, CheckoutDeliveryFragment> {
        val opened = openDeliveryStepWithABag { SignIn.customer(username, password); then() }
        idleUntil { AddressRepository.getInstance().findSelectedAddress() != null }
        assertNotNull(AddressRepository.getInstance().findSelectedAddress())
        return opened
    }

    /** Signs [username] in, fills the bag and goes through the delivery step to the payment step, once it has loaded. */
    fun openPaymentStepSignedIn(username: String, password: String, then: () -> Unit = {}): Pair<CheckoutActivity, PaymentFragment> {
        val (checkout, delivery) = openDeliveryStepSignedIn(username, password, then)
        delivery.binding.paymentBox.btnFloatingContinueCheckout.performClick()
        idleUntil(20) { screen(checkout) is PaymentFragment }
        assertTrue(delivery.bagRepository.hasDeliveryAddress())
        val payment = screen(checkout) as PaymentFragment
        idleUntil(20) { !payment.isInitialLoad && checkout.viewModel.loading.value == false }
        return checkout to payment
    }

    /** Lays a list out as a tall screen would show it (the test has no real screen to lay it out). */
    fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }

    fun screen(checkout: CheckoutActivity) =
        (checkout.supportFragmentManager.findFragmentById(R.id.checkout_fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
}

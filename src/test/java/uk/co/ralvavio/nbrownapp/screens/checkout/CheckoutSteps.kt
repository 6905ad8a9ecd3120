package uk.co.ralvavio.nbrownapp.screens.checkout

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.content.model.BagObject
import app.prefs.PrefsHelper
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsViewModelProvider
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import uk.co.ralvavio.nbrownapp.network.repositories.address.AddressRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagViewModel2
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity
import uk.co.ralvavio.nbrownapp.start.SignIn
import uk.co.ralvavio.nbrownapp.start.StartHarness

/** The checkout tests' way in: the app started, a product in the bag, the checkout's delivery step open. */
object CheckoutSteps {

    fun idleUntil(seconds: Int = 15, done: () -> Boolean) = StartHarness.idleUntil(seconds, done)

    /** [signIn] runs once the app has started, before the bag is filled. */
    fun openDeliveryStepWithABag(signIn: () -> Unit = {}): Pair<CheckoutActivity, CheckoutDeliveryFragment> {
        StartHarness.launch(Intent(StartHarness.app(), NbStartupActivity::class.java).putExtra("bypass_onboarding", "true"))
        idleUntil { CmsViewModelProvider.getInstance().contentReady.value != null &&
                RemoteConfigRepository.getRepository().updateInProgress.value != null }
        PrefsHelper.putBoolean(StartHarness.app(), "NativeCheckout", "cmsNativeCheckoutEnabled", true)
        signIn()
        // The bag repository is the app's singleton: a cart an earlier test left in it is unknown to this back end.
        BagUtils.getInstance().cartLiveData.value = null
        putTheDressInTheBag(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val checkout = StartHarness.open(CheckoutActivity::class.java, Intent(StartHarness.app(), CheckoutActivity::class.java))
        val delivery = screen(checkout) as CheckoutDeliveryFragment
        idleUntil { delivery.bagRepository.cartLiveData.value != null }
        return checkout to delivery
    }

    /** Puts a size 12 Floral Midi Dress in the bag through the bag repository, as the product page's button does. */
    fun putTheDressInTheBag(activity: FragmentActivity) {
        val added = AtomicReference<String>()
        BagViewModel2.addToBag(BagUtils.getInstance(), BagObject("AW10112", 1, "AW1011201", 39f), object : ResultCallback {
            override fun onSuccess(data: Any?) = added.set("added")
            override fun onError(status: Int, message: String) = added.set("$status $message")
        }, activity)
        idleUntil { added.get() != null }
        assertEquals("added", added.get())
    }

    /**
     * The customer [username] signs in once the app has started, the bag is filled and the delivery step opens with the
     * account's addresses loaded (one is the selected one once every first request has settled). Background crashes go
     * to [StartHarness.crashes]; sign out after the test with [SignIn.out].
     */
    fun openDeliveryStepSignedIn(username: String = "alex@example.com", password: String = "password1"): Pair<CheckoutActivity, CheckoutDeliveryFragment> {
        val opened = openDeliveryStepWithABag {
            SignIn.customer(username, password)
            StartHarness.recordCrashes()
        }
        idleUntil { AddressRepository.getInstance().findSelectedAddress() != null }
        assertNotNull(AddressRepository.getInstance().findSelectedAddress())
        return opened
    }

    /** Signs [username] in, fills the bag and goes through the delivery step to the payment step, once it has loaded. */
    fun openPaymentStepSignedIn(username: String, password: String): Pair<CheckoutActivity, PaymentFragment> {
        val (checkout, delivery) = openDeliveryStepSignedIn(username, password)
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

package uk.co.ralvavio.nbrownapp.screens.checkout

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.content.model.BagObject
import app.prefs.PrefsHelper
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsViewModelProvider
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import uk.co.ralvavio.nbrownapp.network.repositories.address.AddressRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagViewModel2
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity
import uk.co.ralvavio.nbrownapp.start.DeviceShadows
import uk.co.ralvavio.nbrownapp.start.SignIn
import uk.co.ralvavio.nbrownapp.start.StartHarness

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

    private fun idleUntil(seconds: Int = 15, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private val crashes = mutableListOf<Throwable>()

    @After
    fun signOut() {
        LoginHelperHolder.getInstance().logOut(StartHarness.app())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openDeliveryStepWithABag(): Pair<CheckoutActivity, CheckoutDeliveryFragment> {
        StartHarness.launch(Intent(StartHarness.app(), NbStartupActivity::class.java).putExtra("bypass_onboarding", "true"))
        idleUntil { CmsViewModelProvider.getInstance().contentReady.value != null &&
                RemoteConfigRepository.getRepository().updateInProgress.value != null }
        PrefsHelper.putBoolean(StartHarness.app(), "NativeCheckout", "cmsNativeCheckoutEnabled", true)
        SignIn.customer()
        // The sign-in page's launch fails late on LoginActivity's worker (no browser here; the test was the browser).
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (e !is ActivityNotFoundException) crashes += e }
        // The bag repository is the app's singleton: a cart an earlier test left in it is unknown to this back end.
        BagUtils.getInstance().cartLiveData.value = null
        val added = AtomicReference<String>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BagViewModel2.addToBag(BagUtils.getInstance(), BagObject("AW10112", 1, "AW1011201", 39f), object : ResultCallback {
            override fun onSuccess(data: Any?) = added.set("added")
            override fun onError(status: Int, message: String) = added.set("$status $message")
        }, activity)
        idleUntil { added.get() != null }
        assertEquals("added", added.get())
        val checkout = StartHarness.open(CheckoutActivity::class.java, Intent(StartHarness.app(), CheckoutActivity::class.java))
        val delivery = screen(checkout) as CheckoutDeliveryFragment
        idleUntil { delivery.bagRepository.cartLiveData.value != null }
        return checkout to delivery
    }

    private fun screen(checkout: CheckoutActivity) =
        (checkout.supportFragmentManager.findFragmentById(R.id.checkout_fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun aSignedInCustomersOrderGoesToTheirAddressAndIsPaidByAccountCredit() {
        val (checkout, delivery) = openDeliveryStepWithABag()
        // The account's addresses are loaded with the checkout; once every first request has settled one is the selected one.
        idleUntil { AddressRepository.getInstance().findSelectedAddress() != null }
        assertNotNull(AddressRepository.getInstance().findSelectedAddress())

        delivery.binding.paymentBox.btnFloatingContinueCheckout.performClick()
        idleUntil(20) { screen(checkout) is PaymentFragment }
        assertTrue(delivery.bagRepository.hasDeliveryAddress())
        assertTrue(screen(checkout) is PaymentFragment)

        // Paying by account credit: the back end places the order and the payment step hears the payment is complete.
        val payment = screen(checkout) as PaymentFragment
        payment.viewModel.payViaCredit()
        idleUntil(20) { payment.viewModel.paymentCompleteEvent.value != null }
        assertEquals(true, payment.viewModel.paymentCompleteEvent.value?.peekContent())
        assertNotNull(payment.viewModel.paymentRepository.viewModel?.payViaCreditRequest)
        assertEquals(emptyList<Throwable>(), crashes)
    }
}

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
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.idleUntil
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.openDeliveryStepWithABag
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


    private val crashes = mutableListOf<Throwable>()

    @After
    fun signOut() {
        LoginHelperHolder.getInstance().logOut(StartHarness.app())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSignedInCustomersOrderGoesToTheirAddressAndIsPaidByAccountCredit() {
        val (checkout, delivery) = openDeliveryStepWithABag {
            SignIn.customer()
            // The sign-in page's launch fails late on LoginActivity's worker (no browser here; the test was the browser).
            Thread.setDefaultUncaughtExceptionHandler { _, e -> if (e !is ActivityNotFoundException) crashes += e }
        }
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

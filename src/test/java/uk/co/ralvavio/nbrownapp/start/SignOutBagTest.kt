/*
 * Starts the app against the stub back end with StartHarness.start(), signs a customer in and puts
 * the dress in the bag. It then calls the log-out from a plain thread, waits for the bag's live
 * data to clear and checks that no background thread crashed. The @After step signs out after the
 * test.
 */
package uk.co.ralvavio.nbrownapp.start

import androidx.fragment.app.FragmentActivity
import app.prefs.PrefsHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.putTheDressInTheBag
import uk.co.ralvavio.nbrownapp.start.StartHarness.idleUntil
import uk.co.ralvavio.nbrownapp.start.StartHarness.start

/** A sign-out the network layer makes (a refused token, on OkHttp's thread) empties the bag without a crash. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions", "com.google.android.play.core.integrity"],
)
class SignOutBagTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    @After
    fun signOut() = SignIn.out()

    @Test
    fun aSignOutOffTheMainThreadEmptiesTheBag() {
        start()
        // This is set after start() and before the sign-in and the bag step, so those steps run
        // with the flag already on.
        PrefsHelper.putBoolean(StartHarness.app(), "NativeCheckout", "cmsNativeCheckoutEnabled", true)
        SignIn.customer("alex@example.com", "password1")
        putTheDressInTheBag(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val bag = BagUtils.getInstance()
        // The bag must hold a cart before the sign-out; otherwise the later null checks would pass
        // without the log-out ever clearing anything.
        idleUntil { bag.cartLiveData.value != null }
        // The log-out runs on a plain worker thread instead of the main looper, as a sign-out from
        // OkHttp's thread would.
        val worker = Thread { LoginHelperHolder.getInstance().logOut(StartHarness.app()) }
        worker.start()
        // join() makes sure the log-out call has returned before the main looper is turned.
        worker.join()
        // Anything the log-out hands to the main thread only runs while idleUntil idles the main
        // looper, so the test polls here instead of asserting at once.
        idleUntil { bag.cartLiveData.value == null }
        assertNull(bag.cartLiveData.value)
        // The quantity must read zero, not null, after the sign-out.
        assertEquals(0, bag.bagQuantityLiveData.value)
        // An exception on the worker thread reaches the default handler that start() installed
        // through recordCrashes, so any crash would show up in this list.
        assertEquals(emptyList<Throwable>(), StartHarness.crashes)
    }
}

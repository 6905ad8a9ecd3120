package uk.co.ralvavio.nbrownapp.start

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.content.model.BagObject
import app.prefs.PrefsHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagViewModel2
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity

/** A signed-in customer's promo code, entered in the Bag tab's promo row: the cart service applies a code it knows and refuses others. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions", "com.google.android.play.core.integrity"],
)
class BagPromoCodeTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    private lateinit var main: MainActivity
    private val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    /** From the launcher, signed in, a size 12 Floral Midi Dress (39.00) in the bag, the Bag tab open. */
    private fun bagWithTheDress() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (generateSequence(e) { it.cause }.none { it is android.content.ActivityNotFoundException }) crashes += e }
        BagUtils.getInstance().cartLiveData.value = null
        uk.co.ralvavio.nbrownapp.database.LocalBagRepository.deleteAll()
        val connectivity = StartHarness.app().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val intent = Intent(StartHarness.app(), NbStartupActivity::class.java).putExtra("bypass_onboarding", "true")
        main = StartHarness.open(MainActivity::class.java, StartHarness.launch(intent)!!, 1000)
        // The bag's promo row belongs to the native checkout, which the CMS switches on.
        PrefsHelper.putBoolean(StartHarness.app(), "NativeCheckout", "cmsNativeCheckoutEnabled", true)
        SignIn.customer()
        val added = AtomicReference<String>()
        BagViewModel2.addToBag(BagUtils.getInstance(), BagObject("AW10112", 1, "AW1011201", 39f), object : ResultCallback {
            override fun onSuccess(data: Any?) = added.set("added")
            override fun onError(status: Int, message: String) = added.set("$status $message")
        }, main)
        CheckoutSteps.idleUntil { added.get() != null }
        assertEquals("added", added.get())
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_bag
        assertTrue(shows("Total: £42.99"))
    }

    @After
    fun signOut() {
        LoginHelperHolder.getInstance().logOut(StartHarness.app())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [code] into the promo row and taps its add button. */
    private fun enter(code: String) {
        // The row sits below the bag's items: the user scrolls down to it.
        val list = main.findViewById<RecyclerView>(R.id.rv_bag_items)!!
        CheckoutSteps.idleUntil { list.adapter!!.itemCount > 0 && list.adapter!!.getItemViewType(list.adapter!!.itemCount - 1) == 2 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        CheckoutSteps.idleUntil { main.findViewById<View>(R.id.et_promo_code)?.isShown == true }
        main.findViewById<EditText>(R.id.et_promo_code)!!.setText(code)
        assertTrue(main.findViewById<View>(R.id.btn_add_promo_code)!!.performClick())
    }

    private fun texts(view: View = main.window.decorView): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun shows(text: String): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
            if (texts().any { it.contains(text) }) return true
            Thread.sleep(50)
        }
        println("Screen shows: ${texts()}")
        return false
    }

    @Test
    fun aKnownCodeLowersTheBagsTotal() {
        bagWithTheDress()
        enter("SAVE10")
        // 10% off the 39.00 dress; standard delivery (3.99) stays.
        assertTrue(shows("Total: £39.09"))
        assertEquals("SAVE10", BagUtils.getInstance().cartLiveData.value!!.claimCodeName)
    }
}

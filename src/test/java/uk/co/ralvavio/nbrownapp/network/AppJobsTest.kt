package uk.co.ralvavio.nbrownapp.network

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.checkout2.CheckoutCart
import app.content.model.BagObject
import app.prefs.PrefsHelper
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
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
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BaseCartRepository
import uk.co.ralvavio.nbrownapp.start.DeviceShadows
import uk.co.ralvavio.nbrownapp.start.StartHarness

/** The bag and wishlist jobs as the booted app does them: its own repositories, OkHttp stack and the stub back end. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions", "com.google.android.play.core.integrity"],
)
class AppJobsTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    /** Runs a call of the app's and waits (main looper running) for what it hands its callback. */
    private fun outcome(call: (ResultCallback) -> Unit): Any? {
        val result = AtomicReference<Result<Any?>>()
        call(object : ResultCallback {
            override fun onSuccess(data: Any?) = result.set(Result.success(data))
            override fun onError(status: Int, message: String) = result.set(Result.failure(AssertionError("$status $message")))
        })
        val end = System.currentTimeMillis() + 15_000
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return (result.get() ?: throw AssertionError("no answer")).getOrThrow()
    }

    @Test
    fun addToBagThenReadTheBagBackWithItsTotal() {
        // The start's CMS content switches the native bag on.
        PrefsHelper.putBoolean(StartHarness.app(), "NativeCheckout", "cmsNativeCheckoutEnabled", true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val bag = BagUtils.getInstance()

        // Floral Midi Dress, Navy, size 12, twice.
        val dress = BagObject("AW10112", 1, "AW1011201", 39f)
        assertEquals("AW10112", outcome { BaseCartRepository.addToBag(bag, dress, it, activity) })
        outcome { BaseCartRepository.addToBag(bag, dress, it, activity) }
        // Read back as the bag's refresh does (FetchCartCoroutine).
        val cart = outcome { bag.remoteCartRepository.fetchBag(bag.sessionId, bag.getGuestCartId(), true, false, it) } as CheckoutCart
        assertEquals(listOf("AW101" to 2), cart.cartEntries.orEmpty().map { it.productNo to it.quantity })
        assertEquals(0, BigDecimal("78.00").compareTo(BaseCartRepository.getCartTotal(bag)!!))
    }

    @Test
    fun aGuestSavesAnItemToTheWishlistThenRemovesIt() {
        // A guest's wishlist is the local one (the wishlist service's calls carry no anonymous-user header).
        StartHarness.remoteConfig("feature_wishlist_service" to "false")
        val wishlist = WishListRepository.getInstance()

        // The heart on the product page: save, then remove.
        assertTrue(wishlist.toggleProduct("AW101", "AW10112", "AW1011201", "101"))
        assertTrue(WishListRepository.hasItemWithSku5("AW101"))
        assertEquals(1, wishlist.itemCount.value)
        assertFalse(wishlist.toggleProduct("AW101", "AW10112", "AW1011201", "101"))
        assertFalse(WishListRepository.hasItemWithSku5("AW101"))
        assertEquals(0, wishlist.itemCount.value)
    }

    @Test
    fun aGuestSavesAnItemToTheWishlistServiceThenRemovesIt() {
        // With the service on, a guest's wishlist is kept by the wishlist service, under a guest token fetched on
        // its first call as the bag's calls fetch theirs.
        StartHarness.remoteConfig("feature_wishlist_service" to "true")
        val wishlist = WishListRepository()

        assertTrue(wishlist.toggleProduct("AW101", "AW10112", "AW1011201", "101"))
        assertTrue(until { WishListRepository.hasItemWithSku5("AW101") })
        assertEquals(listOf("AW101"), runBlocking { wishlist.state.fetchItems() }.map { it.sku5.value })
        assertFalse(wishlist.toggleProduct("AW101", "AW10112", "AW1011201", "101"))
        assertTrue(until { !WishListRepository.hasItemWithSku5("AW101") })
        assertEquals(emptyList<String>(), runBlocking { wishlist.state.fetchItems() }.map { it.sku5.value })
    }

    private fun until(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return condition()
    }
}

/*
 * Runs WishlistRepositoryImpl against the wishlist API on the rule's back end, adding two items
 * and then removing one. The context passed in also implements WishlistCompat, and its hooks write
 * into localWishlist, so the test can see what the repository mirrors locally. Each step checks
 * membership, the local mirror, the saved wishlistId and the server's list.
 */
package uk.co.ralvavio.nbrownapp.network

import android.app.Application
import android.content.ContextWrapper
import app.di.OkHttpClientBuilderFactory
import app.di.RetrofitUtils
import app.di.Success
import app.errors.CrashReportingService
import app.errors.ErrorEvent
import app.errors.Severity
import brand.Brand
import brand.BuildConfigServiceImpl
import brand.BuildConfigValues
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.SharedPrefsStore
import uk.co.ralvavio.nbrownapp.auth.data.AccountStateHolder
import uk.co.ralvavio.nbrownapp.core.compat.WishlistCompat
import uk.co.ralvavio.nbrownapp.core.network.adapters.SkuMoshiAdapter
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistApi
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepositoryImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WishlistRepositoryTest {
    @get:Rule
    val stub = StubBackendRule()

    /**
     * Changes only through the two WishlistCompat hooks: clearWishlist empties it and
     * addWishlistItem adds a productId to the end.
     */
    private val localWishlist = mutableListOf<String>()

    @Test
    fun addThenRemoveAnItem() = runBlocking {
        stub.backend.setAttestationRequired(false)
        val crashReporting = object : CrashReportingService {
            override fun report(exception: Exception, errorEvent: ErrorEvent?, severity: Severity) = throw AssertionError(exception)
        }
        // The Job is cancelled before use, so anything launched in this scope is cancelled before
        // it runs, and only the suspend calls the test makes do any work.
        val idle = CoroutineScope(Job().apply { cancel() })
        val buildConfig = BuildConfigServiceImpl(Brand.AMBROSEWILSON, BuildConfigValues(false, "5.0.3", 1))
        val api = RetrofitUtils.create(
            Moshi.Builder().add(SkuMoshiAdapter()).build(),
            OkHttpClientBuilderFactory.provideOkHttpClientBuilder().build(),
            stub.backend.baseUrl()
        ).create(WishlistApi::class.java)
        // One object is both the Context and the WishlistCompat the repository receives, so hook
        // calls land in localWishlist.
        val app = object : ContextWrapper(stub.context), WishlistCompat {
            override fun clearWishlist() = localWishlist.clear()
            override fun addWishlistItem(productId: String, sku7: String, quantity: String) { localWishlist += productId }
        }
        val prefs = SharedPrefsStore(stub.context, "wishlist-test")
        val repository = WishlistRepositoryImpl(app, AccountStateHolder(idle, crashReporting), crashReporting, prefs, api, buildConfig, idle)

        // Each pair is a Sku5 and a quantity of 1.
        assertTrue(repository.addItems(listOf(Sku5("AW101") to 1, Sku5("AW102") to 1)) is Success)
        assertTrue(repository.containsItem(Sku5("AW101")))
        // Order matters: the mirror is expected to hold the items in the order they were added.
        assertEquals(listOf("AW101", "AW102"), localWishlist)
        // After the first add a non-empty wishlistId must be saved; !! fails the test if the key
        // is missing.
        assertTrue(prefs.prefs.getString("wishlistId", null)!!.isNotEmpty())

        assertTrue(repository.removeItem(Sku5("AW101")) is Success)
        assertFalse(repository.containsItem(Sku5("AW101")))
        // The mirror only changes through clear and add, so ending with only AW102 means removal
        // cleared it and added back the items that remain.
        assertEquals(listOf("AW102"), localWishlist)
        // Read back from the back end, so the server's list must agree with the local mirror.
        assertEquals(listOf("AW102"), repository.fetchItems().map { it.sku5.value })
    }
}

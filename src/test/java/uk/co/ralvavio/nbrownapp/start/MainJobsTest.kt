package uk.co.ralvavio.nbrownapp.start

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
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
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ErrorType
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.HomeFeedFragment
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity
import uk.co.ralvavio.nbrownapp.start.StartHarness.drawn
import uk.co.ralvavio.nbrownapp.start.StartHarness.main
import uk.co.ralvavio.nbrownapp.start.StartHarness.openTheDressPage
import uk.co.ralvavio.nbrownapp.start.StartHarness.shows
import uk.co.ralvavio.nbrownapp.start.StartHarness.start
import uk.co.ralvavio.nbrownapp.start.StartHarness.tab
import uk.co.ralvavio.nbrownapp.start.StartHarness.tap
import uk.co.ralvavio.nbrownapp.start.StartHarness.tapDrawn
import uk.co.ralvavio.nbrownapp.start.StartHarness.texts
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.wishlist.feature.WishlistFragment
import uk.co.ralvavio.nbrownapp.wishlist.feature.WishlistViewModel

/** The shop's jobs from the launcher icon on: each test starts the app as a returning user and works the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions", "com.google.android.play.core.integrity"],
)
class MainJobsTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    @Test
    fun homeShowsTheCmsContent() {
        start()
        assertTrue(shows("Summer dresses"))
        assertTrue(shows("New in"))
    }

    @Test
    fun twoHomeRowsDroppedTogetherBothLeaveTheFeed() {
        start()
        assertTrue(shows("New in"))
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val adapter = all(main.supportFragmentManager).filterIsInstance<HomeFeedFragment>().single().adapter
        val rows = adapter.differ.currentList
        // Two carousels whose searches fail close together each drop their row before the first removal is drawn.
        adapter.removeItem(rows[0])
        adapter.removeItem(rows[1])
        StartHarness.idleUntil(5) { adapter.differ.currentList.size < rows.size - 1 }
        assertEquals(rows.drop(2), adapter.differ.currentList)
    }

    @Test
    fun searchShowsTheMatchingProducts() {
        start()
        tab(R.id.navigation_search)
        main.findViewById<SearchView>(R.id.search_bar)!!.setQuery("dress", true)
        assertTrue(shows("Floral Midi Dress"))
        assertTrue(shows("Wrap Jersey Dress"))
        assertFalse(texts().any { it.contains("Oxford Shirt") })
    }

    @Test
    fun aSearchWithNoMatchSaysSo() {
        start()
        tab(R.id.navigation_search)
        main.findViewById<SearchView>(R.id.search_bar)!!.setQuery("velvet", true)
        assertTrue(shows(main.getString(R.string.sorry_we_couldn_t_find_anything_for)))
    }

    @Test
    fun aSearchTheShopCannotAnswerTellsTheUser() {
        start()
        backend.backend.stop()
        tab(R.id.navigation_search)
        main.findViewById<SearchView>(R.id.search_bar)!!.setQuery("dress", true)
        // The product list posts its failure to the main screen, which shows it as a snackbar.
        assertTrue(shows(ErrorCode.NETWORK_ERROR.message))
    }

    @Test
    fun backFromTheShopReturnsHomeAndTheTabBarFollows() {
        start()
        tab(R.id.navigation_shop)
        assertTrue(shows("Women"))
        main.onBackPressed()
        assertTrue(shows("Summer dresses"))
        assertEquals(R.id.navigation_home, main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId)
    }

    @Test
    fun backFromTheAccountOpenedOnTheShopTabReturnsHomeThenTheShop() {
        start()
        tab(R.id.navigation_shop)
        shadowOf(main).clickMenuItem(R.id.btn_account_icon)
        assertTrue(shows("Help & contact"))
        main.onBackPressed()
        assertTrue(shows("Summer dresses"))
        main.onBackPressed()
        assertTrue(shows("Women"))
    }

    @Test
    fun theWishlistTabDrawsItsOwnBarSoTheToolbarHides() {
        start()
        val toolbar = main.findViewById<View>(R.id.toolbar)!!
        assertEquals(View.VISIBLE, toolbar.visibility)
        tab(R.id.navigation_wishlist)
        assertEquals(View.GONE, toolbar.visibility)
        tab(R.id.navigation_home)
        assertEquals(View.VISIBLE, toolbar.visibility)
    }

    @Test
    fun aWishlistedProductShowsOnTheWishlistTab() {
        start()
        // The app's wishlist repository (as the product page's sync hands it a guest's items) saves it to the back end.
        runBlocking { main.wishlistRepo.addItems(listOf(Sku5("AW101") to 101)) }
        tab(R.id.navigation_wishlist)
        // Compose draws on frames: let the clock run while the view model loads the saved product.
        assertTrue(drawn("Floral Midi Dress"))
    }

    /** The Wishlist tab holding the saved product [sku] (AW101 as the product page's heart saves it, AW10114 in navy, size 16). */
    private fun wishlistWithTheDress(sku: Sku = Sku5("AW101")) {
        start()
        runBlocking { main.wishlistRepo.addItems(listOf(sku to 101)) }
        tab(R.id.navigation_wishlist)
        assertTrue(drawn("Floral Midi Dress"))
        // The tab's actions (delete, move to bag) work on its own repository's snapshot, which its wishlist fetch fills
        // after the list shows; an action before that finds no item.
        val page = main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<WishlistFragment>().single()
        val screen = ViewModelProvider(page, main.defaultViewModelProviderFactory)[WishlistViewModel::class.java]
        StartHarness.idleUntil { screen.wishlistRepository.containsItem(Sku5("AW101")) }
    }

    @Test
    fun aSavedItemIsDeletedFromTheWishlistTab() {
        wishlistWithTheDress()
        tapDrawn(main.getString(R.string.delete_product))
        assertTrue(drawn("Floral Midi Dress", shown = false))
        assertTrue(runBlocking { main.wishlistRepo.fetchItems() }.isEmpty())
    }

    @Test
    fun aSavedItemWithASizeMovesToTheBag() {
        wishlistWithTheDress(Sku7("AW10114"))
        assertTrue(drawn("16"))
        tapDrawn(main.getString(R.string.move_to_bag))
        // The snackbar's action opens the Bag tab, which lists the dress in that size; the wishlist no longer holds it.
        tapDrawn(main.getString(R.string.view))
        assertTrue(shows("Floral Midi Dress"))
        assertEquals(listOf("AW10114"), BagUtils.getInstance().cartLiveData.value!!.cartEntries!!.map { it.productNo + it.productOptionNo })
        assertTrue(runBlocking { main.wishlistRepo.fetchItems() }.isEmpty())
    }

    @Test
    fun tappingASavedItemOpensItsProductPage() {
        wishlistWithTheDress()
        tapDrawn("Floral Midi Dress")
        assertTrue(shows(main.getString(R.string.select_size)))
    }

    @Test
    fun shopOpensCategoriesThenAnInnerLevelThenTheProducts() {
        start()
        tab(R.id.navigation_shop)
        tap("Women")
        tap("Knitwear")
        assertTrue(shows("Cable Knit Jumper"))
        assertFalse(texts().any { it.contains("Floral Midi Dress") })
    }

    @Test
    fun aShopWithoutItsNavigationServiceEntrySaysSo() {
        // The service is on (as shipped) but its entry is empty: the shop tab shows its error rather than closing the app.
        StartHarness.remoteConfig("navigationServiceConfig" to "", "navigationServiceConfig_debug" to "")
        try {
            start()
            tab(R.id.navigation_shop)
            assertTrue(shows(ErrorType.GENERAL_ERROR.message))
        } finally {
            StartHarness.remoteConfig()
        }
    }

    @Test
    fun aProductFromTheListGoesIntoTheBag() {
        openTheDressPage()
        // The product page: the size selector's sheet, a size, then the button; the back end's bag then holds it.
        tap(main.getString(R.string.select_size))
        tap("12")
        tap(main.getString(R.string.pdp_add_to_bag))
        assertTrue(shows(main.getString(R.string.added_to_bag)))
        val cart = BagUtils.getInstance().cartLiveData.value!!
        assertEquals(listOf("AW101"), cart.cartEntries!!.map { it.productNo })
        tab(R.id.navigation_bag)
        assertTrue(shows("Floral Midi Dress"))
    }

    @Test
    fun theProductPagesHeartSavesTheProduct() {
        openTheDressPage()
        assertTrue(main.findViewById<View>(R.id.wishlist_button)!!.performClick())
        // A guest's saved product goes into the app's own wishlist (written off the main thread).
        val dao = uk.co.ralvavio.nbrownapp.database.RalvaVioDatabase.database.wishListDao()
        StartHarness.idleUntil { dao.findWishListItemsWithSku5Only("AW101").isNotEmpty() }
        assertEquals(1, dao.findWishListItemsWithSku5Only("AW101").size)
    }

    @Test
    fun aGuestsBagBecomesTheCustomersWhenTheySignIn() {
        start()
        CheckoutSteps.putTheDressInTheBag(main)
        assertEquals(emptyMap<String, Int>(), backend.backend.bag("alex@example.com"))
        SignIn.customer()
        try {
            // The main screen hears the sign-in and moves the guest's cart into the customer's.
            // ... and the app holds the merged cart (a bag opened before that sends the merge again, for a guest cart that is gone).
            CheckoutSteps.idleUntil { backend.backend.bag("alex@example.com").isNotEmpty() && !BagUtils.getInstance().shouldMergeCart() }
            assertEquals(mapOf("AW10112" to 1), backend.backend.bag("alex@example.com"))
            tab(R.id.navigation_bag)
            assertTrue(shows("Floral Midi Dress"))
        } finally {
            SignIn.out()
        }
    }

    @Test
    fun aGuestOpensTheAccountScreenWithItsSignInButton() {
        start()
        shadowOf(main).clickMenuItem(R.id.btn_account_icon)
        // A guest sees the pages that need no sign-in, and the button offers to sign in.
        assertTrue(shows("Help & contact"))
        assertFalse(texts().contains("My orders"))
        assertTrue(texts().contains(main.getString(R.string.sign_in)))
        tap(main.getString(R.string.sign_in))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }
}

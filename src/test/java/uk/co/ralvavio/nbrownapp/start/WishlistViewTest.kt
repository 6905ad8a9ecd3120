package uk.co.ralvavio.nbrownapp.start

import android.os.Looper
import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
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
import uk.co.ralvavio.nbrownapp.database.RalvaVioDatabase
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.start.StartHarness.idleUntil
import uk.co.ralvavio.nbrownapp.start.StartHarness.main
import uk.co.ralvavio.nbrownapp.start.StartHarness.shows
import uk.co.ralvavio.nbrownapp.start.StartHarness.tab
import uk.co.ralvavio.nbrownapp.start.StartHarness.tap
import uk.co.ralvavio.nbrownapp.start.StartHarness.texts
import uk.co.ralvavio.nbrownapp.utils.Sku5

/** The Wishlist tab's view version (remote config feature_wishlist_service off at start): the saved rows' own actions. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions", "com.google.android.play.core.integrity"],
)
class WishlistViewTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    @After
    fun shippedConfig() = StartHarness.remoteConfig()

    /** The row of the wishlist's list that shows [name]. */
    private fun row(name: String): View {
        val list = main.findViewById<RecyclerView>(R.id.wishListRecyclerView)!!
        idleUntil { (0 until list.childCount).any { name in StartHarness.visibleTexts(list.getChildAt(it)) } }
        return (0 until list.childCount).map { list.getChildAt(it) }.single { name in StartHarness.visibleTexts(it) }
    }

    @Test
    fun savedRowsChangeSizeMoveToTheBagAndAreDeleted() {
        StartHarness.remoteConfig("feature_wishlist_service" to "false")
        // Two products hearted on their pages, once each page has its product: the dress (navy 12 chosen), then the jumper.
        StartHarness.openTheDressPage()
        tap(main.getString(R.string.select_size))
        tap("12")
        assertTrue(main.findViewById<View>(R.id.wishlist_button)!!.performClick())
        main.onBackPressed()
        StartHarness.openProductPage("Knitwear", "Cable Knit Jumper")
        assertTrue(main.findViewById<View>(R.id.wishlist_button)!!.performClick())
        val saved = RalvaVioDatabase.database.wishListDao()
        // The saves also reach the wishlist service; its answers leave the local rows (the wishlist here) whole.
        idleUntil { main.wishlistRepo.containsItem(Sku5("AW101")) && main.wishlistRepo.containsItem(Sku5("AW103")) }
        assertEquals(listOf("AW101", "AW103"), saved.getAll().map { it.sku5 }.sorted())
        assertTrue(saved.getAll().all { it.sku9.length == 9 && it.sku9.startsWith(it.sku7) })

        tab(R.id.navigation_wishlist)
        assertTrue(shows("Floral Midi Dress"))
        assertTrue(shows("Cable Knit Jumper"))
        // A saved row offers the move to the bag, not a move to the saved items it is already among.
        assertTrue(row("Floral Midi Dress").findViewById<View>(R.id.moveToBagButton)!!.isShown)
        assertFalse(row("Floral Midi Dress").findViewById<View>(R.id.moveToSavedButton)!!.isShown)
        // The dress's row: size 16 instead (the spinner's choice), then into the bag in that size.
        val sizes = row("Floral Midi Dress").findViewById<Spinner>(R.id.size_drop_down)!!
        val sixteen = (0 until sizes.adapter.count).single { sizes.adapter.getItem(it) == "16" }
        sizes.setSelection(sixteen)
        shadowOf(Looper.getMainLooper()).idle()
        idleUntil { saved.getAll().any { it.sku7 == "AW10114" } }
        assertEquals(listOf("AW10114"), saved.getAll().filter { it.sku5 == "AW101" }.map { it.sku7 })
        assertTrue(row("Floral Midi Dress").findViewById<View>(R.id.moveToBagButton)!!.performClick())
        idleUntil { BagUtils.getInstance().cartLiveData.value?.cartEntries.orEmpty().isNotEmpty() && "Floral Midi Dress" !in texts() }
        assertEquals(listOf("AW10114"), BagUtils.getInstance().cartLiveData.value!!.cartEntries!!.map { it.productNo + it.productOptionNo })
        assertEquals(listOf("AW103"), saved.getAll().map { it.sku5 })
        // The jumper's row is deleted.
        assertTrue(row("Cable Knit Jumper").findViewById<View>(R.id.iv_delete_item)!!.performClick())
        idleUntil { saved.getAll().isEmpty() && "Cable Knit Jumper" !in texts() && !main.wishlistRepo.containsItem(Sku5("AW103")) }
        assertEquals(emptyList<String>(), saved.getAll().map { it.sku5 })
        assertTrue(shows(main.getString(R.string.shop_now)))
    }
}

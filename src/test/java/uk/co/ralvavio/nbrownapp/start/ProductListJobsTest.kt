package uk.co.ralvavio.nbrownapp.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.screens.plp.ProductListAdapter
import uk.co.ralvavio.nbrownapp.screens.plp.ProductListPageFragment
import uk.co.ralvavio.nbrownapp.start.StartHarness.idleUntil
import uk.co.ralvavio.nbrownapp.start.StartHarness.main
import uk.co.ralvavio.nbrownapp.start.StartHarness.shows
import uk.co.ralvavio.nbrownapp.start.StartHarness.start
import uk.co.ralvavio.nbrownapp.start.StartHarness.tab
import uk.co.ralvavio.nbrownapp.start.StartHarness.tap

/** The product list's own jobs, from the launcher icon on, on a phone-sized screen: sort, filter and paging. */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w411dp-h891dp",
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions", "com.google.android.play.core.integrity"],
)
class ProductListJobsTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    private fun openDresses(): ProductListPageFragment {
        start()
        tab(R.id.navigation_shop)
        tap("Women")
        tap("Dresses")
        assertTrue(shows("Floral Midi Dress"))
        return main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<ProductListPageFragment>().single()
    }

    /** The names of the product tiles the list holds, in order. */
    private fun ProductListPageFragment.tiles(): List<String> =
        (binding.recyclerView.adapter as ProductListAdapter).items.mapNotNull { it.productTitleModel?.name }

    /** The row of a shown list that holds the view reading [text]. */
    private fun rowReading(text: String): View {
        fun find(view: View): View? = if (!view.isShown) null else if ((view as? TextView)?.text?.toString() == text) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = find(main.window.decorView)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    @Test
    fun aHomeTileAndItsListsSortSheetReadOnlyTheirOwnWords() {
        start()
        // A Shop by category tile reads its category's name: its category has no subtitle or caption to show.
        assertTrue(shows("Women"))
        assertEquals(listOf("Women"), StartHarness.visibleTexts(rowReading("Women")))
        tap("Women")
        assertTrue(shows("Floral Midi Dress"))
        // The Sort sheet's header reads its title (no fit-advice header outside the size sheet).
        tap(main.getString(R.string.sort))
        val header = ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_bottom_sheet_title)!!
        assertEquals(listOf(main.getString(R.string.sort)), StartHarness.visibleTexts(header))
    }

    @Test
    fun aSortOptionFromTheSortSheetReordersTheList() {
        val list = openDresses()
        assertEquals(listOf("Floral Midi Dress", "Wrap Jersey Dress", "Linen Shirt Dress"), list.tiles())
        tap(main.getString(R.string.sort))
        tap("Price: high to low")
        idleUntil { list.tiles().firstOrNull() == "Linen Shirt Dress" }
        assertEquals(listOf("Linen Shirt Dress", "Floral Midi Dress", "Wrap Jersey Dress"), list.tiles())
    }

    @Test
    fun aSizeAndAColourFromTheFilterSheetFilterTheList() {
        val list = openDresses()
        tap(main.getString(R.string.filter))
        tap("10")
        // The sheet's facets follow the filtered list: Emerald comes only in a dress without a size 10.
        idleUntil { list.tiles().size == 2 && StartHarness.texts().none { it == "Emerald" } }
        assertEquals(listOf("Floral Midi Dress", "Linen Shirt Dress"), list.tiles())
        tap("White")
        idleUntil { list.tiles().size == 1 }
        assertEquals(listOf("Linen Shirt Dress"), list.tiles())
        // See 1 product closes the sheet on the filtered list, and the filter button counts the two filters.
        tap("See 1 product")
        assertFalse(StartHarness.texts().contains("See 1 product"))
        assertTrue(shows("Filter (2)"))
        assertEquals(listOf("Linen Shirt Dress"), list.tiles())
    }

    @Test
    fun loadingMoreAddsTheNextPageOnce() {
        // Two products a page: the three dresses come in two pages.
        val shipped = DefaultsXmlParser.getDefaultsFromXml(StartHarness.app(), R.xml.remote_config_defaults)["searchConfig"]!!
        StartHarness.remoteConfig("searchConfig" to JSONObject(shipped).put("selected-products-per-page", 2).toString())
        val list = openDresses()
        idleUntil { list.tiles().size >= 3 }
        assertEquals(listOf("Floral Midi Dress", "Wrap Jersey Dress", "Linen Shirt Dress"), list.tiles())
        // All three are in and no page is pending, so no loading row shows in the list.
        val adapter = list.binding.recyclerView.adapter as ProductListAdapter
        idleUntil(2) { adapter.items.contains(adapter.loadingItem) }
        assertFalse(adapter.items.contains(adapter.loadingItem))
    }
}

package uk.co.ralvavio.nbrownapp.start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.screens.contentWebview.ContentWebViewActivity
import uk.co.ralvavio.nbrownapp.start.StartHarness.main

/** The pages the CMS content links to, opened from the launcher as a user does. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions", "com.google.android.play.core.integrity"],
)
class ContentPagesTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    private fun start() {
        // No product viewed in an earlier test: the database outlives a test in this JVM.
        kotlinx.coroutines.runBlocking { uk.co.ralvavio.nbrownapp.database.RecentlyViewedProductDataSource.getInstance().deleteAllProducts() }
        StartHarness.start()
    }

    /** On screen: shown and inside the window (not a pager's page beside the one shown). */
    private fun onScreen(view: View) = view.isShown && view.getGlobalVisibleRect(android.graphics.Rect())

    private fun texts(view: View = main.window.decorView): List<String> = if (!onScreen(view)) emptyList() else
        listOfNotNull((view as? TextView)?.text, view.contentDescription).map { it.toString() }.filter { it.isNotBlank() } +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    /** Lets the app work until [text] shows, scrolling the screen's lists down as a user would, for up to ten seconds. */
    private fun shows(text: String): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            StartHarness.crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
            if (texts().any { it.contains(text) }) return true
            lists(main.window.decorView).forEach { it.scrollBy(150, 150) }
            Thread.sleep(50)
        }
        println("Screen shows: ${texts()}")
        return false
    }

    private fun lists(view: View): List<RecyclerView> = if (!onScreen(view)) emptyList() else
        listOfNotNull(view as? RecyclerView) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())

    private fun find(view: View, text: String): View? {
        if (!onScreen(view)) return null
        if ((view is TextView && view.text.toString() == text) || view.contentDescription?.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** A user's tap on the shown text: the nearest view that listens for clicks takes it. */
    private fun tap(text: String) {
        assertTrue("no \"$text\" on screen", shows(text))
        var view: View? = find(main.window.decorView, text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        assertTrue("\"$text\" takes no tap", view!!.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aHomeBannerOpensItsFreeFormatPage() {
        start()
        // The banner draws its subtitle over the image.
        assertTrue(shows("How to measure"))
        tap("Find your fit")
        // The page's sticky component is a paragraph, which the sticky bar leaves out; the page still shows.
        assertTrue(shows("Measuring yourself"))
        assertTrue(shows("Measure around the fullest part of your bust and hips with a soft tape."))
        // The page's button links on to the dresses.
        tap("Shop dresses")
        assertTrue(shows("Floral Midi Dress"))
    }

    @Test
    fun theOfferBannerOpensItsProductList() {
        start()
        tap("10% off orders over 30")
        // The women's list, with its Filter button (home has none).
        assertTrue(shows(main.getString(R.string.filter)))
        assertTrue(shows("Leather Ankle Boots"))
    }

    @Test
    fun theStylistsCarouselOpensAnInfluencerPage() {
        start()
        tap("Amira's summer edit")
        assertTrue(shows("Easy dresses for long days, picked by Amira."))
        assertTrue(shows("Wrap Jersey Dress"))
        assertTrue(shows("Linen Shirt Dress"))
    }

    @Test
    fun theCategoryCarouselOpensItsProducts() {
        start()
        tap("Women")
        assertTrue(shows("Floral Midi Dress"))
    }

    @Test
    fun aLooksProductInShopTheLookOpensItsPage() {
        start()
        // Home's Shop the look tab, then a product of the first look's carousel.
        assertTrue(shows("Shop the look"))
        var tab: View = find(main.window.decorView, "Shop the look")!!
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        tap("Wrap Jersey Dress")
        assertTrue(shows(main.getString(R.string.pdp_add_to_bag)))
    }

    @Test
    fun productsSeenFromTheNewInCarouselShowAsRecentlyViewed() {
        start()
        // The home page lists what was viewed once three products have been.
        for (name in listOf("Floral Midi Dress", "Wrap Jersey Dress", "Cable Knit Jumper")) {
            tap(name)
            // Its page records it once the product has loaded.
            StartHarness.productPage()
            main.onBackPressed()
        }
        assertTrue(shows("Recently viewed"))
        assertEquals(setOf("AW101", "AW102", "AW103"), kotlinx.coroutines.runBlocking {
            uk.co.ralvavio.nbrownapp.database.RecentlyViewedProductDataSource.getInstance().getProducts() }.toSet())
    }

    @Test
    fun anAccountPageOfContentOpensInTheContentWebView() {
        start()
        shadowOf(main).clickMenuItem(R.id.btn_account_icon)
        tap("Delivery & returns")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ContentWebViewActivity::class.java.name, intent.component?.className)
        val page = StartHarness.open(ContentWebViewActivity::class.java, intent, 500)
        assertTrue(shadowOf(page.binding.webView).lastLoadDataWithBaseURL.data.contains("Free returns within 28 days."))
    }
}

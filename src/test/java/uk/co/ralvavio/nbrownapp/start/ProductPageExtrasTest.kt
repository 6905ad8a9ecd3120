/*
 * Drives the product page from app start and checks four extras: the image gallery, the share
 * chooser, the delivery-information sheet and the unlimited-delivery page reached from the account
 * menu. Each test acts through the page's binding or by visible text. It then checks either the
 * intent the main activity started or what the screen shows. The intent is taken once from the
 * shadow's queue with nextStartedActivity. StubBackendRule supplies the content the assertions
 * name, such as the delivery methods and prices.
 */
package uk.co.ralvavio.nbrownapp.start

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.google.android.material.tabs.TabLayout
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery.ImageGalleryActivity
import uk.co.ralvavio.nbrownapp.start.StartHarness.idleUntil
import uk.co.ralvavio.nbrownapp.start.StartHarness.main
import uk.co.ralvavio.nbrownapp.start.StartHarness.openTheDressPage
import uk.co.ralvavio.nbrownapp.start.StartHarness.shows
import uk.co.ralvavio.nbrownapp.start.StartHarness.start
import uk.co.ralvavio.nbrownapp.start.StartHarness.tap

/** The product page's gallery, share and delivery information, from the launcher icon on. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions", "com.google.android.play.core.integrity"],
)
class ProductPageExtrasTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    @Test
    fun tappingTheProductImageOpensTheGalleryWhichPagesBetweenTheImages() {
        val page = openTheDressPage()
        page.binding.cardProductImage.performClick()
        // nextStartedActivity takes the first queued intent, so it is read straight after the
        // click, before anything else starts an activity.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ImageGalleryActivity::class.java.name, intent.component?.className)

        // Robolectric only records a started activity without running it, so StartHarness.open
        // builds the gallery from the captured intent.
        val gallery = StartHarness.open(ImageGalleryActivity::class.java, intent, 200).galleryView
        // Reading the count before the adapter is set would give null, so the test waits for it
        // first.
        idleUntil { gallery.pager.adapter != null }
        // The dress has a hero and an alternative image: the gallery opens on the first, with only "next" to go.
        assertEquals(2, gallery.pager.adapter?.count)
        assertEquals(0, gallery.pager.currentItem)
        assertTrue(gallery.nextButton.isShown)
        assertFalse(gallery.previousButton.isShown)

        // One click moves from page 0 to page 1, the last of the two, so next hides and previous
        // shows.
        gallery.nextButton.performClick()
        assertEquals(1, gallery.pager.currentItem)
        assertFalse(gallery.nextButton.isShown)
        assertTrue(gallery.previousButton.isShown)
        // The pager redraws on the new page (a screen left mid-draw could not be closed later).
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun shareOnTheProductPageOffersTheProductsLink() {
        openTheDressPage()
        tap(main.getString(R.string.share))
        val chooser = shadowOf(main).nextStartedActivity
        // The share intent is wrapped in a chooser; the ACTION_SEND intent itself travels in the
        // chooser's EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only the end of the link is checked, so its host is not pinned by this test.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/shop/AW101/product/details/show.action"))
    }

    @Test
    fun theDeliveryInformationSheetShowsTheCmsMethodsAndReturns() {
        val page = openTheDressPage()
        page.binding.clDeliveryInfo.performClick()
        // The double space before the dash is part of the expected text as the sheet renders it.
        assertTrue(shows("Standard delivery  – £3.99"))
        assertTrue(shows("Next day delivery  – £5.99"))
        assertTrue(shows("Order by 9pm"))
        assertTrue(shows(main.getString(R.string.unlimited_delivery_title)))
        // The Returns tab (a tab takes its tap on the tab view itself).
        val tabs = ShadowDialog.getLatestDialog().findViewById<TabLayout>(R.id.tab_title_delivery_info)!!
        tabs.getTabAt(1)!!.view.performClick()
        // Reading the title of whichever tab is now selected makes the test fail if the click did
        // not switch tabs.
        assertEquals(main.getString(R.string.delivery_return), tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        assertTrue(shows("Free returns within 28 days."))
    }

    @Test
    fun theUnlimitedDeliveryPageOpensFromTheAccountAndShowsTheSubscription() {
        start()
        // clickMenuItem fires the toolbar's account item on the main activity as if the user had
        // tapped it.
        shadowOf(main).clickMenuItem(R.id.btn_account_icon)
        // The CMS links the delivery subscription's product (remote config delivery_subscription_sku5) from the account.
        tap("Unlimited delivery")
        assertTrue(shows(main.getString(R.string.unlimited_delivery)))
        // The price comes from the stub back end's copy of the linked subscription product.
        assertTrue(shows("Add to bag for £9.99"))
    }
}

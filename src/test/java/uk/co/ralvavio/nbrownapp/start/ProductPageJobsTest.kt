package uk.co.ralvavio.nbrownapp.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity
import uk.co.ralvavio.nbrownapp.start.StartHarness.idleUntil
import uk.co.ralvavio.nbrownapp.start.StartHarness.main
import uk.co.ralvavio.nbrownapp.start.StartHarness.shows
import uk.co.ralvavio.nbrownapp.start.StartHarness.start
import uk.co.ralvavio.nbrownapp.start.StartHarness.tap

/** The product page's jobs beyond the bag, from the launcher icon on: its reviews. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions", "com.google.android.play.core.integrity"],
)
class ProductPageJobsTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    @Test
    fun theProductPagesReviewsOpenAndSeeAllListsEveryReview() {
        start()
        val page = StartHarness.openProductPage("Dresses", "Floral Midi Dress")
        // The reviews sheet: the ratings summary and the top reviews from the review platform (the stub back end); until the
        // page has the summary, the button says there are none.
        idleUntil { page.viewModel.displayReview.value != null }
        // The page's review header carries the count: the dress has two reviews.
        val header = page.binding.reviewHeader
        assertTrue(shows(main.getString(R.string.reviews_with_count, 2)))
        assertEquals(main.getString(R.string.reviews_with_count, 2), header.title.text.toString())
        assertEquals(main.getString(R.string.reviews_with_count_new, 2), header.count.text.toString())
        assertTrue(header.title.text.contains("2") && header.count.text.contains("2"))
        tap(main.getString(R.string.reviews))
        assertTrue(shows(main.getString(R.string.customer_reviews)))
        assertTrue(shows("True to size and the print is beautiful."))
        // Three readers found Jo's review helpful.
        assertTrue(shows(main.getString(R.string.review_helpful, 3)))
        ShadowDialog.getLatestDialog().onBackPressed()
        // All reviews: its own page, loading the product's reviews again.
        tap("See all reviews")
        assertTrue(shows("Fabric is light, ideal for summer."))
        assertTrue(shows("True to size and the print is beautiful."))
        // The summary: both reviewers recommend it.
        assertTrue(shows("100% of reviewers recommend this product"))
    }

    @Test
    fun withoutTheReviewsPlatformTheReviewListShowsEachReviewsTitle() {
        StartHarness.remoteConfig("reviewsRead" to "false")
        try {
            start()
            val page = StartHarness.openProductPage("Dresses", "Floral Midi Dress")
            idleUntil { page.viewModel.displayReview.value != null }
            // The review header opens the plain list of the page's reviews: Jo's title above its text.
            page.binding.clReviews.performClick()
            assertTrue(shows("True to size and the print is beautiful."))
            assertTrue(shows("\u201cLovely fit\u201d"))
        } finally {
            StartHarness.remoteConfig()
        }
    }

    @Test
    fun allReviewsSortedOldestFirstReorderTheList() {
        start()
        StartHarness.openProductPage("Dresses", "Floral Midi Dress")
        tap("See all reviews")
        assertTrue(shows("Fabric is light, ideal for summer."))
        // Most recent first: Jo's review is a week newer than Sam's.
        assertTrue(reviewsInOrder("True to size and the print is beautiful.", "Fabric is light, ideal for summer."))
        tap(main.getString(R.string.sort))
        tap(main.getString(R.string.review_sort_option_oldest))
        idleUntil { reviewsInOrder("Fabric is light, ideal for summer.", "True to size and the print is beautiful.") }
        assertTrue(reviewsInOrder("Fabric is light, ideal for summer.", "True to size and the print is beautiful."))
    }

    private fun reviewsInOrder(first: String, second: String): Boolean =
        StartHarness.texts().let { it.indexOf(first) in 0 until it.indexOf(second) }

    @Test
    fun aGuestWhoWritesAReviewIsAskedToSignInFirst() {
        StartHarness.remoteConfig("reviewsWrite" to "true")
        start()
        StartHarness.openProductPage("Dresses", "Floral Midi Dress")
        tap(main.getString(R.string.write_a_review))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }
}

package uk.co.ralvavio.nbrownapp.start

import android.app.Activity
import android.net.Uri
import app.content.model.ProductVariant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.screens.zaldenex.ZaldenexViewActivity
import uk.co.ralvavio.nbrownapp.start.StartHarness.main
import uk.co.ralvavio.nbrownapp.start.StartHarness.tap

/**
 * The product page's fit advice: its entry (the size sheet's fit-advice button, shown once the fit service has
 * answered for the style) opens the fit page, whose add-to-bag answers the product page with the matching variant.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions", "com.google.android.play.core.integrity"],
)
class FitAdviceTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    private val fitPage = "http://127.0.0.1:8480/fit-advice/AW101"

    @After
    fun shippedConfig() = StartHarness.remoteConfig()

    /**
     * With fit advice switched on, opens the dress's product page, its size sheet and taps the fit-advice button the
     * sheet shows above the sizes (the fit service has answered for the style); answers the fit page the product page starts.
     */
    private fun openFitAdvice(): ZaldenexViewActivity {
        StartHarness.remoteConfig("feature_zaldenex_enabled" to "true")
        StartHarness.openTheDressPage()
        tap(main.getString(R.string.select_size))
        tap(main.getString(R.string.tf_button_default_text))
        val intent = shadowOf(main).nextStartedActivityForResult?.intent
        assertNotNull(intent)
        assertEquals(ZaldenexViewActivity::class.java.name, intent!!.component?.className)
        return StartHarness.open(ZaldenexViewActivity::class.java, intent)
    }

    @Test
    fun theProductPagesFitAdviceOpensTheFitPageForTheSelectedColour() {
        val fit = openFitAdvice()
        val colour = fit.intent.getStringExtra(ZaldenexViewActivity.extraColourKey)!!
        val loaded = Uri.parse(shadowOf(fit.binding.viewZaldenex).lastLoadedUrl)
        assertEquals(fitPage, loaded.buildUpon().clearQuery().build().toString())
        assertEquals(colour, loaded.getQueryParameter("colorId"))
        // The sizes of that colour which are not gone for good, as the page offers them.
        val sizes = fit.productDetailsObject.variants.filter { it.colour == colour && it.outOfStockNotReturning != true }.mapNotNull { it.size }
        assertTrue(sizes.isNotEmpty())
        assertEquals(sizes.joinToString(":"), loaded.getQueryParameter("availableSizes"))
        assertEquals(emptyList<Throwable>(), StartHarness.crashes)
    }

    @Test
    fun theFitPagesAddToBagAnswersTheProductPageWithTheMatchingVariant() {
        val fit = openFitAdvice()
        val colour = fit.intent.getStringExtra(ZaldenexViewActivity.extraColourKey)!!
        val size = fit.productDetailsObject.variants.first { it.colour == colour }.size!!
        // The page may space and case sizes and colours otherwise; they still match the variant's.
        fit.addToBag(colour.uppercase(), " $size", "AW101")
        assertTrue(fit.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(fit).resultCode)
        val result = shadowOf(fit).resultIntent
        assertTrue(result.getBooleanExtra("was_success", false))
        val variant = result.getSerializableExtra("PRODUCT_VARIANT") as ProductVariant
        assertEquals(size, variant.size)
        assertEquals(colour, variant.colour)
    }

    @Test
    fun aSizeTheProductDoesNotComeInAnswersWithNoVariant() {
        val fit = openFitAdvice()
        fit.addToBag(fit.intent.getStringExtra(ZaldenexViewActivity.extraColourKey)!!, "40", "AW101")
        val result = shadowOf(fit).resultIntent
        assertEquals(false, result.getBooleanExtra("was_success", true))
        assertEquals(null, result.getSerializableExtra("PRODUCT_VARIANT"))
    }
}

/*
 * Shows a ZaldeNex TFWebView for a product and turns its add-to-bag action into an activity result
 * naming the matching product variant. onCreate sets the tracking user id, loads the view with the
 * colour and the size options joined by colons, and then logs the screen and an open event. The
 * view calls back addToBag or close through OnTFWebActionListener, and both finish the activity.
 * addToBag matches the reported colour and size against the product's variants using normalizeKey,
 * skipping any marked out of stock and not returning.
 */
package uk.co.ralvavio.nbrownapp.screens.zaldenex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import analytics.FirebaseTracker
import analytics.ScreenTracker
import app.content.model.ProductDetailsObject
import app.content.model.ProductVariant
import app.databinding.ZaldeNexActivityBinding
import com.zaldenex.sdk.android.ui.TFWebView
import conversion.ConversionTrackerProvider
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import logging.Logger2
import uk.co.ralvavio.nbrownapp.core.analytics.ZaldeNexEvent
import uk.co.ralvavio.nbrownapp.core.analytics.ZaldeNexEvent2
import uk.co.ralvavio.nbrownapp.helpers.CredentialsHelper

@AndroidEntryPoint
class ZaldenexViewActivity : Hilt_ZaldenexViewActivity(), TFWebView.OnTFWebActionListener {
    companion object {

        /**
         * Lower-cases with the default locale and strips spaces and plus signs, so ZaldeNex strings
         * match variant fields; e.g. "Size 16+" becomes "size16". Null becomes "", so two null
         * fields compare equal.
         */
        fun normalizeKey(input: String?): String {
            return input?.lowercase(Locale.getDefault())?.replace(" ", "")?.replace("+", "") ?: ""
        }

        /**
         * These are the intent extra keys that callers must use to pass the page URL, product,
         * size list and colour.
         */
        val extraUrlKey = "EXTRA_URL"
        val extraProductDetailsKey = "EXTRA_PRODUCT_DETAILS"
        val extraSizeOptionsKey = "EXTRA_SIZE_OPTIONS"
        val extraColourKey = "EXTRA_COLOUR"
    }

    lateinit var binding: ZaldeNexActivityBinding
    lateinit var productDetailsObject: ProductDetailsObject
    lateinit var crashlyticsInterface: ScreenTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZaldeNexActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        crashlyticsInterface = ScreenTracker("ZALDENEX")

        val userId = CredentialsHelper.getAccountReference(this)
        userId?.let { id ->
            ConversionTrackerProvider.getInstance(this@ZaldenexViewActivity).setUserId(id)
        }

        val url = intent.getStringExtra(extraUrlKey)
        // A missing size list becomes an empty array, so the view receives "" as its sizes.
        val sizes = intent.getStringArrayExtra(extraSizeOptionsKey) ?: emptyArray()

        // Any exception while setting up the ZaldeNex view is printed, and the screen closes
        // without the analytics calls below.
        try {
            binding.viewZaldenex.setActionListener(this)
            binding.viewZaldenex.setURL(url)
            // An absent extra gives "". An extra that is present but null passes null to load.
            val colorName = if (intent.hasExtra(extraColourKey)) {
                intent.getStringExtra(extraColourKey)
            } else {
                ""
            }
            // For example, sizes ["8", "10"] are passed as "8:10".
            binding.viewZaldenex.load(colorName, sizes.joinToString(":"))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            finish()
            return
        }
        FirebaseTracker.getInstance().logScreenView("ZaldeNex", "ZaldeNex")

        // This cast runs outside the try above. An absent or differently typed extra throws here,
        // so EXTRA_PRODUCT_DETAILS is required.
        productDetailsObject = intent.getSerializableExtra(extraProductDetailsKey) as ProductDetailsObject
        analyticsService.trackEvent(ZaldeNexEvent2(ZaldeNexEvent.ZALDENEX_IFRAME_OPEN, productId = productDetailsObject.productNumber))
    }

    override fun addToBag(color: String, size: String, style: String) {
        // The product is read again from the intent rather than from productDetailsObject, so a
        // missing extra is handled here without throwing.
        val productDetail = if(intent.hasExtra(extraProductDetailsKey)) {
            intent.getSerializableExtra(extraProductDetailsKey) as ProductDetailsObject
        } else {
            null
        }
        // The first variant whose normalized size and colour both match is taken. For example,
        // reported size "Size 16+" matches a variant size of "size16". A null
        // outOfStockNotReturning counts as available.
        productDetail?.let { product ->
            val variant = product.variants.firstOrNull { variant ->
                normalizeKey(variant.size) == normalizeKey(size) &&
                normalizeKey(variant.colour) == normalizeKey(color) &&
                variant.outOfStockNotReturning != true}
            // When nothing matches, the result is still RESULT_OK, with a null variant and
            // was_success false.
            if (variant == null) {
                setResultWithVariant(null, false)
            } else {
                crashlyticsInterface.trackEvent("ADD-TO-BAG", variant.sku9 ?: "")
                FirebaseTracker.getInstance().logCategoryEvent(
                    "add_to_bag",
                    "zaldenex interactions",
                    variant.sku9 ?: "",
                )
                setResultWithVariant(variant, true)
            }
        } ?: run {
            // No result is set on this path, so the caller receives Android's default
            // RESULT_CANCELED when finish runs.
            Logger2.d("Unable to add to bag from zaldenex, intent lacking required product details")
        }
        finish()
    }

    /**
     * The result code is always RESULT_OK and ADD_TO_BAG_CLICKED is always true. Callers tell
     * outcomes apart by was_success and PRODUCT_VARIANT, and EXTRA_REQUEST_CODE is fixed at 2039.
     */
    fun setResultWithVariant(variant: ProductVariant?, success: Boolean) {
        val resultIntent = Intent()
        resultIntent.putExtra("was_success", success)
        resultIntent.putExtra("ADD_TO_BAG_CLICKED", true)
        resultIntent.putExtra("PRODUCT_VARIANT", variant)
        resultIntent.putExtra("EXTRA_REQUEST_CODE", 2039)
        setResult(Activity.RESULT_OK, resultIntent)
    }

    override fun close() {
        // This event uses the productDetailsObject field set in onCreate. The category event below
        // reads the intent instead, and logs "" without the extra.
        analyticsService.trackEvent(ZaldeNexEvent2(ZaldeNexEvent.ZALDENEX_IFRAME_CLOSED, productId = productDetailsObject.productNumber))
        FirebaseTracker.getInstance().logCategoryEvent(
            "closed",
            "zaldenex interactions",
            if(intent.hasExtra(extraProductDetailsKey)) {
                (intent.getSerializableExtra(extraProductDetailsKey) as ProductDetailsObject).productNumber
            } else {
                ""
            },
        )
        finish()
    }

    override fun onResume() {
        super.onResume()
        // crashlyticsInterface is assigned in onCreate, which runs before every onResume, so a
        // screen view is recorded on each return to the foreground.
        crashlyticsInterface.trackScreenView()
    }
}

/*
 * Builds a WishlistItem filled with sample data. Its display fields and options are fixed, while
 * its ProductDetails gets a random product code and a random number of variants, so each call
 * returns a different product.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import uk.co.ralvavio.nbrownapp.products.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.wishlist.feature.components.SkuOption
import app.di.ImageUrl

fun WishlistItem.Companion.createSampleItem(): WishlistItem {
    val sku = Sku5("AB123");
    val image = ImageUrl.createSampleImage()
    val selectedVariant = SkuOption("Red", "S", Sku7("AB12301"))
    // Nine options, covering each of three colours in three sizes.
    val options = arrayOf(
        SkuOption("Red", "S", Sku7("AB12301")),
        SkuOption("Red", "M", Sku7("AB12301")),
        SkuOption("Red", "L", Sku7("AB12301")),
        SkuOption("Blue", "S", Sku7("AB12301")),
        SkuOption("Blue", "M", Sku7("AB12301")),
        SkuOption("Blue", "L", Sku7("AB12301")),
        SkuOption("Black", "S", Sku7("AB12301")),
        SkuOption("Black", "M", Sku7("AB12301")),
        SkuOption("Black", "L", Sku7("AB12301")),
    )
    // Random product code: two letters followed by three digits
    val productSku = Sku5(
        "${('A'..'Z').random()}${('A'..'Z').random()}" +
            "${(0..9).random()}${(0..9).random()}${(0..9).random()}"
    )
    // The currency for Locale.UK, which is pounds sterling.
    val currency = Currency.getInstance(Locale.UK)
    val brands = mutableListOf("Brand")
    // (1..9).random() picks the count, from one to nine inclusive. Every variant gets a freshly
    // generated code, for example QK40713.
    val variants = MutableList((1..9).random()) {
        // Random variant code: two letters followed by five digits
        val variantSku = Sku7(
            "${('A'..'Z').random()}${('A'..'Z').random()}" +
                "${(0..9).random()}${(0..9).random()}${(0..9).random()}${(0..9).random()}${(0..9).random()}"
        )
        val variantPrice = BigDecimal(1.23)
        // One main sample image plus a list of three more.
        val images = ProductDetails.Images(ImageUrl.createSampleImage(), List(3) { ImageUrl.createSampleImage() })
        ProductDetails.Variant(variantSku, "Sku9", variantPrice, null, false, images, "M", "Blue", false)
    }
    // ProductDetails takes the random product code, while the WishlistItem below keeps the fixed
    // Sku5 AB123.
    val productDetails = ProductDetails(productSku, "Test", currency, brands, "1234", variants)
    // The display fields are fixed: no badge, not in stock, and a selected variant with the same
    // values as the first option.
    return WishlistItem(sku, "NYX Professional Make Up Jet Set Travel Kit - Pro prep Prime and Finish", image, "\u00a310.99", null, false, selectedVariant, options.asList(), productDetails)
}

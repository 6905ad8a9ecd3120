/*
 * Feeds WishlistFilterFlow saved wishlist entries, each a saved code paired with its product
 * details, and checks the items it builds. It also checks that WishlistCombineLambda returns the
 * shared initial state when both of its inputs are empty.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import app.di.ImageUrl
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.products.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.utils.TextValue

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WishlistFlowsTest {

    /**
     * Every variant is priced 25.00, and its second code is the Sku7 plus "01". The flag after the
     * was price is true exactly when a was price is given.
     */
    private fun variant(sku7: String, size: String, wasPrice: String?, outOfStock: Boolean) =
        ProductDetails.Variant(Sku7(sku7), sku7 + "01", BigDecimal("25.00"), wasPrice?.let(::BigDecimal), wasPrice != null,
            ProductDetails.Images(ImageUrl("https://images.test", "$sku7.jpg")), size, "Blue", outOfStock)

    /**
     * One product with two sizes: size 10 is in stock with no was price, and size 12 is out of
     * stock with a was price of 30.00.
     */
    private val dress = ProductDetails(Sku5("AW101"), "Floral Midi Dress", Currency.getInstance(Locale.UK),
        mutableListOf("Brand"), "1", mutableListOf(variant("AW10110", "10", null, false), variant("AW10112", "12", "30.00", true)))

    @Test
    fun savedSkusBecomeItemsOfTheirVariantOrElseTheFirst() = runBlocking {
        // One entry saves a full Sku7 and the other only the Sku5, so both ways of choosing the
        // selected variant are covered.
        val saved = listOf<Pair<TextValue, ProductDetails>>(Sku7("AW10112") to dress, Sku5("AW101") to dress)
        @Suppress("UNCHECKED_CAST")
        val items = WishlistFilterFlow(flowOf(saved)).first() as List<WishlistItem>
        // The Sku7 entry selects its own variant, AW10112. The Sku5 entry names no variant, so it
        // falls back to the first one, AW10110.
        assertEquals(listOf("AW10112", "AW10110"), items.map { it.selectedVariant.sku7.value })
        assertEquals(listOf("Floral Midi Dress", "Floral Midi Dress"), items.map { it.name })
        assertEquals("£25.00", items[0].price)
        // badge shows the selected variant's was price as money text, and it is null when that
        // variant has none.
        assertEquals("£30.00", items[0].badge)
        assertFalse(items[0].inStock)
        assertNull(items[1].badge)
        assertTrue(items[1].inStock)
        // variants lists every variant of the product in order, not only the selected one.
        assertEquals(listOf("10", "12"), items[0].variants.map { it.size })
    }

    @Test
    fun anEmptyWishlistWithoutInspirationIsTheInitialState() = runBlocking {
        // assertSame requires the very same object, so the initial state must be one shared
        // instance rather than an equal copy.
        assertSame(WishlistStateInitial, WishlistCombineLambda()(emptyList(), emptyList()))
    }
}

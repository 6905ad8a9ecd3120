package uk.co.ralvavio.nbrownapp.wishlist.feature

import app.di.ImageUrl
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import uk.co.ralvavio.nbrownapp.products.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.wishlist.feature.components.SkuOption

// The names WishlistItemsFlowMapper and the previews call the product, the item and the states by.

internal val ProductDetails.productNumber: Sku5 get() = sku5

internal val ProductDetails.Images.mainImage: ImageUrl get() = main

internal val ProductDetails.Variant.outOfStockNotReturning: Boolean get() = isOos

/** [price] in [currency], formatted for the UK as the view model formats its items' prices. */
internal fun formatPrice(price: BigDecimal, currency: Currency): String =
    NumberFormat.getCurrencyInstance(Locale.UK).apply { this.currency = currency }.format(price)

/** A wishlist item by the flow mapper's names: it is in stock unless [isOutOfStock]; [formattedSalePrice] is its badge. */
internal operator fun WishlistItem.Companion.invoke(
    itemNumber: Sku5,
    itemName: String,
    headerImageUrl: ImageUrl,
    formattedPrice: String,
    formattedSalePrice: String?,
    isOutOfStock: Boolean,
    selectedVariant: SkuOption,
    skuOptions: List<SkuOption>,
    product: ProductDetails,
) = WishlistItem(sku = itemNumber, name = itemName, imageUrl = headerImageUrl, price = formattedPrice,
    badge = formattedSalePrice, inStock = !isOutOfStock, selectedVariant = selectedVariant, variants = skuOptions,
    product = product)

/** The loading state: the view model's initial value, which the screen shows as a progress indicator. */
internal val WishlistStateLoading: WishlistState get() = ItemMovedToBagMessage.Instance

package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.di.Failure
import app.di.Success
import uk.co.ralvavio.nbrownapp.core.act.ActMarker
import uk.co.ralvavio.nbrownapp.core.analytics.AddToCartEvent
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.ProductDetailItem
import uk.co.ralvavio.nbrownapp.products.data.ProductsDataMarker
import uk.co.ralvavio.nbrownapp.products.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistMarker

class WishlistViewModel(
    private val actRepo: ActMarker,
    private val analyticsService: AnalyticsTracker,
    private val productRepo: ProductsDataMarker,
    private val wishlistRepo: WishlistMarker
) : ViewModel() {
    /**
     * Last fetched product details, reused while they still cover every sku.
     */
    private var _productDetails: List<ProductDetails>? = null

    /**
     * Empty wishlists show the inspiration items. The initial value stands until both sources have
     * emitted. With Eagerly sharing, the inspiration landing is loaded only once.
     */
    val uiState = combine(
        wishlistRepo.wishlistState
            .map { wishlistItems -> wishlistProducts(wishlistItems) }
            .map { products -> products.map { (sku, details) -> WishlistItem(sku, details) } },
        flow { emit(actRepo.getZenriMexLanding()) }
    ) { items, zenriMexItems ->
        if (items.isEmpty()) {
            ZenriMexItems(zenriMexItems)
        } else {
            WishlistItems(items)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly,  initialValue = ItemMovedToBagMessage.Instance)

    private val events = MutableSharedFlow<WishlistEvent>()

    // Reuses the cached product details while they still cover every requested sku,
    // then pairs each sku with the product it belongs to.
    private suspend fun wishlistProducts(items: List<Sku>): List<Pair<Sku, ProductDetails>> {
        if (items.isEmpty()) {
            return emptyList()
        }
        // A single uncovered sku refetches the whole list rather than only the missing products.
        val cached = _productDetails?.takeIf { products ->
            items.all { sku ->
                products.any { details ->
                    details.productNumber == sku || details.variants.any { it.variantCode == sku }
                }
            }
        }
        val products = cached ?: fetchProducts(items)
        // A failed fetch caches an empty list, so the next non-empty update fetches again.
        _productDetails = products
        // Skus with no matching product are dropped and the order of items is kept. If nothing
        // resolves, uiState falls back to the inspiration items.
        return items.mapNotNull { sku ->
            products.firstOrNull { details ->
                details.productNumber == sku || details.variants.any { it.variantCode == sku }
            }?.let { sku to it }
        }
    }

    /**
     * Quantity is always 1. Discount and stock flags are sent as "true" or "false" strings, and
     * inStock is the inverse of outOfStockNotReturning.
     */
    private fun trackProductAdded(details: ProductDetails, variant: ProductDetails.Variant) {
        analyticsService.trackEvent(
            AddToCartEvent(
                variant.price.toDouble(),
                details.currency.currencyCode,
                ProductDetailItem(
                    id = details.productNumber.value,
                    name = details.productName,
                    price = variant.price.toFloat(),
                    brand = details.brands.firstOrNull().orEmpty(),
                    sku = variant.variantCode.sku,
                    quantity = 1,
                    variant = "",
                    color = variant.colour,
                    discount = variant.onSale.toString(),
                    inStock = variant.outOfStockNotReturning.not().toString(),
                    categoryId = variant.variantCode.number,
                )
            )
        )
    }


    private suspend fun fetchProducts(items: List<Any>): List<ProductDetails> {
        // Sku7 values become Sku5 and come first. Other types are ignored, and duplicates are not
        // removed.
        val itemsSkus = items.filterIsInstance<Sku5>()
        val sku5s = items.filterIsInstance<Sku7>().map { it.toSku5() }
        val skus = sku5s + itemsSkus
        return productRepo.getProductDetails(skus).let { result ->
            when (result) {
                is Success -> result.value.products
                is Failure -> emptyList()
            }
        }
    }

}

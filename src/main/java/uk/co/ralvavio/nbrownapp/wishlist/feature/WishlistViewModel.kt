/*
 * Holds the wishlist screen's state and actions. Each time the wishlist count emits, uiState
 * reloads the saved items, looks up their product details and shows either the items or, when none
 * resolve, ZenriMex inspiration items loaded once. Product details are cached between reloads and
 * refetched only when a requested sku is not covered. Item actions hand the view model itself to
 * helper job classes, and one-off messages go out through a shared events flow.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import app.di.Failure
import app.di.Success
import uk.co.ralvavio.nbrownapp.core.act.ActMarker
import uk.co.ralvavio.nbrownapp.core.act.ActRepository
import uk.co.ralvavio.nbrownapp.core.analytics.AddToCartEvent
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.ProductDetailItem
import uk.co.ralvavio.nbrownapp.products.data.ProductRepositoryImpl
import uk.co.ralvavio.nbrownapp.products.data.ProductsDataMarker
import uk.co.ralvavio.nbrownapp.products.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistMarker
import uk.co.ralvavio.nbrownapp.wishlist.feature.components.SkuOption

class WishlistViewModel(
    private val actRepo: ActMarker,
    private val analyticsService: AnalyticsTracker,
    private val productRepo: ProductsDataMarker,
    private val wishlistRepo: WishlistMarker
) : ViewModel() {
    /**
     * The cache is null until the first non-empty lookup, and every later non-empty lookup
     * replaces it.
     */
    private var _productDetails: List<ProductDetails>? = null

    /**
     * The ZenriMex flow emits only once, so combine pairs that single list with every later
     * wishlist emission, and a failed load counts as an empty list. Each item is keyed by its sku7
     * when present, otherwise by its sku5. Eagerly starts this at construction, and
     * ItemMovedToBagMessage.Instance is shown until the first combined value.
     */
    val uiState: StateFlow<WishlistState> = combine(
        wishlistRepo.wishListCount
            .map { wishlistProducts(wishlistRepo.fetchItems().map { it.toWishlistItem().let { item -> item.sku7 ?: item.sku5 } }) }
            .transform { WishlistItemsFlowMapper(this).emit(it) },
        flow { emit(when (val r = (actRepo as ActRepository).getZenriMexItems(false)) { is Success -> r.data; else -> emptyList() }) }
    ) { items, zenriMexItems ->
        if (items.isEmpty()) {
            // An empty item list can also come from failed product lookups, since unmatched skus
            // are dropped.
            ZenriMexItems(zenriMexItems)
        } else {
            WishlistItems(items)
        }
    }.stateIn<WishlistState>(viewModelScope, SharingStarted.Eagerly,  initialValue = ItemMovedToBagMessage.Instance)

    /**
     * With no replay and no buffer, an event emitted while nothing collects is lost.
     */
    internal val events = MutableSharedFlow<WishlistEvent>()

    /** The screen's one-off messages (snackbars). */
    val messages: kotlinx.coroutines.flow.SharedFlow<WishlistEvent> get() = events

    /** The wishlist repository the item actions change. */
    internal val wishlistRepository: WishlistMarker get() = wishlistRepo

    /** Adds [variant] of [item] to the bag through [addToBag]; then the item leaves the wishlist. */
    internal suspend fun moveToBag(addToBag: suspend (Sku7, String, Float, String) -> Unit, variant: ProductDetails.Variant,
        product: ProductDetails, item: WishlistItem) = AddToBagCoroutine(addToBag, variant, product, this, item).execute()

    /** Saves [newSku7] (another size or colour) in place of the saved item of product [sku5]. */
    internal suspend fun modifyWishlistItem(sku5: Sku5, newSku7: Sku7) = ModifyWishlistItemJob(this, sku5, newSku7)()

    /** Takes the saved item of product [sku] off the wishlist (the screen's delete, SkuActionLambda). */
    internal suspend fun remove(sku: Sku5) = RemoveWishlistItemCoroutine(this, sku).execute()

    /** The ACT repository the inspiration items come from (WishlistItemsLoader). */
    internal val actRepository: ActRepository get() = actRepo as ActRepository

    // Reuses the cached product details while they still cover every requested sku,
    // then pairs each sku with the product it belongs to.
    internal suspend fun wishlistProducts(items: List<Sku>): List<Pair<Sku, ProductDetails>> {
        // Empty input returns early and leaves the cache untouched.
        if (items.isEmpty()) {
            return emptyList()
        }
        // The cache counts only if every sku matches some product by its sku5 or by one of its
        // variant sku7s. For example, a cache of product A with variants A1 and A2 covers [A2] but
        // not [A2, B], so the second request refetches everything.
        val cached = _productDetails?.takeIf { products ->
            items.all { sku ->
                products.any { details ->
                    details.sku5 == sku || details.variants.any { it.sku7 == sku }
                }
            }
        }
        val products = cached ?: fetchProducts(items)
        _productDetails = products
        // The result keeps the input order, including duplicates, and drops skus that match no
        // product.
        return items.mapNotNull { sku ->
            products.firstOrNull { details ->
                details.sku5 == sku || details.variants.any { it.sku7 == sku }
            }?.let { sku to it }
        }
    }

    internal fun trackProductAdded(details: ProductDetails, variant: ProductDetails.Variant) {
        // Records one unit of the variant at the variant's price. The brand is the first listed
        // brand or empty, and in-stock is the negation of isOos.
        analyticsService.trackEvent(
            AddToCartEvent(
                variant.price.toDouble(),
                details.currency.currencyCode,
                ProductDetailItem(
                    id = details.sku5.value,
                    name = details.name,
                    price = variant.price.toFloat(),
                    brand = details.brands.firstOrNull().orEmpty(),
                    optionNumber = variant.sku7.value,
                    quantity = 1,
                    variant = "",
                    colour = variant.colour,
                    onSale = variant.onSale.toString(),
                    inStock = variant.isOos.not().toString(),
                    category = variant.sku7.number,
                )
            )
        )
    }


    /**
     * Each Sku7 is reduced to its sku5 and listed before the plain Sku5 items, and items of any
     * other type are ignored. Duplicates are not removed, and a failed request yields an empty
     * list.
     */
    internal suspend fun fetchProducts(items: List<Any>): List<ProductDetails> {
        val itemsSkus = items.filterIsInstance<Sku5>()
        val sku5s = items.filterIsInstance<Sku7>().map { it.sku5 }
        val skus = sku5s + itemsSkus
        return (productRepo as ProductRepositoryImpl).getProductDetailsForItems(ArrayList(skus)).let { result ->
            when (result) {
                is Success -> result.value.products
                is Failure -> emptyList()
            }
        }
    }

}

/*
 * Backs the wishlist screen: it collects product ids from the wish list store, fetches their
 * details page by page through ProductRepository, and publishes the rows in wishlistItems.
 * Loading, refresh, error and empty states are sent as single-use Event LiveData. Row edits go
 * through moveItem or removeItem, write to the store or database, and then assign a new list copy
 * so that observers see the change. productTextFormatter is lateinit and has to be set before
 * buildItem runs.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.content.model.ProductDetailsObject
import app.content.model.ProductVariant
import app.config.FeatureFlags
import ui.message.Event
import uk.co.ralvavio.nbrownapp.database.RalvaVioDatabase
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter
import uk.co.ralvavio.nbrownapp.helpers.ProductOptionsBuilder
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository
import uk.co.ralvavio.nbrownapp.network.objects.images.ImagePathResolver
import uk.co.ralvavio.nbrownapp.network.objects.images.ImageRequestFactory
import uk.co.ralvavio.nbrownapp.network.repositories.PageType
import uk.co.ralvavio.nbrownapp.network.repositories.ProductRepository
import analytics.FirebaseTracker

/**
 * The Wishlist View Model
 *
 * Handles fetching items in the wishlist from the wishlist store and the product repository.
 */
class BagWishlistViewModel : ViewModel() {

    /**
     * Searched by findProductForItem; while it is empty, every lookup returns null.
     */
    var recentlyViewedProducts: List<ProductDetailsObject> = listOf()
    val wishlistItems: MutableLiveData<List<BagWishlistPageObject>> = MutableLiveData()
    val loadingEvent = MutableLiveData<Event<Boolean>>()
    val refreshEvent = MutableLiveData<Event<Boolean>>()
    val errorEvent = MutableLiveData<Event<ErrorCode>>()
    val emptyEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Used by buildItem, which throws UninitializedPropertyAccessException if this was never
     * assigned.
     */
    lateinit var productTextFormatter: PriceTextFormatter
    val productRepository = ProductRepository()
    val imageRepository: ImagePathResolver = ImageRequestFactory.create()
    val bagHelper = ProductOptionsBuilder()
    val wishListStore: WishListRepository = WishListRepository.getInstance()
    val recentlyViewedSource = FirebaseTracker.getInstance()

    fun buildItem(
        variant: ProductVariant,
        product: ProductDetailsObject,
        quantity: Int,
    ): BagWishlistPageObject {
        // Delivery-subscription products show the base product image, and every other product
        // shows the variant's image.
        val productImage = if (
            FeatureFlags.isDeliverySubscriptionSku(product.productNumber)
        ) {
            product.baseProductImage
        } else {
            variant.variantImage
        }
        // Stays null when there is no hero image, so the row has no image URL.
        val imageUrl = productImage?.heroImage?.let {
            imageRepository.buildUrlWithSize(it, "thumb")
        }
        val priceString = productTextFormatter.formatFloatPrice(variant.price)
        // Formatted against the current price, not on its own.
        val wasPriceString = productTextFormatter.formatWasPrice(
            variant.wasPrice,
            variant.price,
        )
        val colourOptions = bagHelper.buildColourOptions(product)

        val sizeOptions = ProductOptionsBuilder.buildSizeOptions(
            null,
            variant,
            product,
        )

        // Missing name, sku7 and sku9 become empty strings; the saving is wasPrice minus price
        // (was 30, now 20 gives 10); and a null outOfStockNotReturning counts as in stock.
        return BagWishlistPageObject(
            productName = product.productName ?: "",
            imageUrl = imageUrl,
            price = priceString,
            priceFloat = variant.price,
            colour = variant.colour,
            colourOptions = colourOptions,
            size = variant.size,
            sizeOptions = sizeOptions,
            quantity = quantity,
            sku7 = variant.productVariantCode ?: "",
            sku9 = variant.sku9 ?: "",
            offerNumber = product.offerNumber,
            deliveryCharge = variant.deliveryCharge,
            supplementaryDeliveryPeriod = variant.supplementaryDeliveryPeriod,
            savingPrice = productTextFormatter.formatSaving(
                variant.wasPrice - variant.price,
            ),
            wasPrice = wasPriceString,
            isOutOfStock = variant.outOfStockNotReturning == true,
            brands = product.brands,
            directDispatchMessage = variant.directDispatchMessage,
            toFollowMessage = variant.toFollowMessage,
        )
    }

    /**
     * Finds the loaded product that has a variant matching the item's sku7.
     */
    fun findProductForItem(itemChanged: BagWishlistPageObject): ProductDetailsObject? =
        recentlyViewedProducts.firstOrNull { product ->
            product.variants.any { variant ->
                variant.productVariantCode == itemChanged.sku7
            }
        }

    /** Swaps the row for the product's variant in the new colour or size, keeping the other. */
    fun moveItem(item: BagWishlistPageObject, newColour: String?, newSize: String?) {
        // Uses the exact colour and size match first and otherwise the first variant in the wanted
        // colour; a missing product or variant leaves the variant null, which updateItem reports
        // as GENERAL_ERROR and answers with a reload.
        val product = findProductForItem(item)
        val colour = newColour ?: item.colour
        val size = newSize ?: item.size
        val variant = product?.variants?.firstOrNull { it.colour == colour && it.size == size }
            ?: product?.variants?.firstOrNull { it.colour == colour }
        // Passes removeIfDuplicate so that moving onto a product that is already stored drops this
        // row rather than rewriting it.
        updateItem(item, product, variant, null, true)
    }

    fun loadWishlist() {
        // Picks each entry's id in this order: sku7 if exactly 7 characters, then sku9 if exactly
        // 9, then the first 5 characters of sku5 if it has at least 5; other entries are skipped,
        // and the set removes repeated ids while keeping their order.
        val productIds = wishListStore.refreshItems().mapNotNull {
            if (it.sku7.length == 7) {
                return@mapNotNull it.sku7
            }
            if (it.sku9.length == 9) {
                return@mapNotNull it.sku9
            }
            if (it.sku5.length >= 5) {
                return@mapNotNull it.sku5.substring(0, 5)
            }
            return@mapNotNull null
        }.toSet().toList()

        // Trims every id to 5 characters (for example "12345AB" becomes "12345"), so two variants
        // of one product give the same trimmed id.
        val productIdsWithoutLetters = productIds.map { it.substring(0, 5) }

        // With no usable ids, only emptyEvent fires and nothing is fetched.
        if (productIdsWithoutLetters.isEmpty()) {
            emptyEvent.value = Event(true)
        } else {
            loadingEvent.value = Event(true)
            // Page count and the fetch use the trimmed ids, and the callback gets both lists and
            // starts at page 0 with empty accumulators.
            val pages = ProductOptionsBuilder.countPages(productIdsWithoutLetters)

            val productDetailsCallback = WishlistProductsCallback(
                products = mutableListOf(),
                pageIndex = 0,
                pageCount = pages,
                viewModel = this,
                bagItems = ArrayList(),
                skus = productIds,
                expectedSkus = productIdsWithoutLetters,
            )
            productRepository.fetchPage(
                productIdsWithoutLetters,
                productDetailsCallback,
                PageType.WISHLIST,
                0,
            )
        }
    }

    fun removeItem(itemChanged: BagWishlistPageObject) {
        // The store is keyed by the first 5 characters of sku7, while the row below is matched on
        // the full sku7.
        wishListStore.removeProduct(itemChanged.sku7.substring(0, 5), breakout = true)

        wishlistItems.value?.find {
            it.sku7 == itemChanged.sku7
        }?.let {
            val newList = wishlistItems.value?.toMutableList()
            newList?.remove(it)
            wishlistItems.value = newList
        }

        // Fires whenever the list is empty after the call, including when nothing was removed.
        wishlistItems.value?.let {
            if (it.isEmpty()) {
                emptyEvent.value = Event(true)
            }
        }
    }

    fun updateItem(
        item: BagWishlistPageObject,
        product: ProductDetailsObject?,
        variant: ProductVariant?,
        errorCode: ErrorCode?,
        removeIfDuplicate: Boolean,
    ) {
        // A variant with no variant code falls to the final branch: GENERAL_ERROR and a full
        // reload.
        variant?.productVariantCode?.let { variantCode ->
            val wishlistDatabase = RalvaVioDatabase.database.wishListDao()
            // Reads every stored wishlist row directly from the database.
            val storedItems = wishlistDatabase.getAll()

            // Counts stored rows whose sku5 appears inside any variant code of this product; a
            // null product gives 0, which rules out the duplicate branch.
            val storedItemsInList = storedItems.count { storedItem ->
                product?.variants?.any { productVariant ->
                    productVariant.productVariantCode?.contains(storedItem.sku5) == true
                } == true
            }

            // Matches a stored row whose sku5 equals the chosen variant's first 5 characters, for
            // example sku5 "12345" for "12345AB".
            val existingProduct = storedItems.find { storedItem ->
                storedItem.sku5 == variantCode.substring(0, 5)
            }
            // The chosen variant is already stored, so the changed entry is dropped instead of updated
            if (existingProduct != null &&
                storedItems.size > 1 &&
                removeIfDuplicate && storedItemsInList > 1) {
                // If the rows are not loaded yet, or the changed row is gone, the edit is
                // abandoned with GENERAL_ERROR and a reload.
                val bag = wishlistItems.value ?: run {
                    errorEvent.value = Event(ErrorCode.GENERAL_ERROR)
                    loadWishlist()
                    return
                }
                val oldItem = bag.find { it.sku7 == item.sku7 } ?: run {
                    errorEvent.value = Event(ErrorCode.GENERAL_ERROR)
                    loadWishlist()
                    return
                }
                // A caller-supplied error code is reported even when the update goes through.
                errorCode?.let { errorEvent.value = Event(it) }

                // Deletes the old row's store entry by its 5-character prefix and then refreshes
                // the store after removing the row from the list.
                wishListStore.deleteBySku5(oldItem.sku7.substring(0, 5), false)
                val newList = bag.toMutableList()
                newList.remove(oldItem)
                wishlistItems.value = newList
                wishListStore.refreshItems()
                return
            } else {
                // Stores the chosen variant under the product number, with sku9 defaulting to an
                // empty string.
                wishListStore.addProduct(
                    sku5 = product!!.productNumber,
                    sku7 = variantCode,
                    sku9 = variant.sku9 ?: "",
                    priceStr = product.offerNumber,
                )
                val bag = wishlistItems.value ?: run {
                    errorEvent.value = Event(ErrorCode.GENERAL_ERROR)
                    loadWishlist()
                    return
                }
                val oldItem = bag.find { it.sku7 == item.sku7 } ?: run {
                    errorEvent.value = Event(ErrorCode.GENERAL_ERROR)
                    loadWishlist()
                    return
                }
                errorCode?.let { errorEvent.value = Event(it) }
                // The rebuilt row keeps the old quantity and takes the old row's index, so list
                // order is preserved.
                val updatedItem = buildItem(
                    variant = variant,
                    product = product,
                    quantity = oldItem.quantity,
                )
                val newList = bag.toMutableList()
                newList[bag.indexOf(oldItem)] = updatedItem
                wishlistItems.value = newList
                return
            }
        } ?: run {
            errorEvent.value = Event(ErrorCode.GENERAL_ERROR)
            loadWishlist()
        }
    }
}

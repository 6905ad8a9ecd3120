/*
 * Keeps the bag's cart state and runs the bag actions in three modes: a local database bag when
 * native checkout is off, and, when it is on, either a calculated mock cart or a remote cart API
 * reached through coroutines. Adding, removing and variant changes update the local bag, the mock
 * cart or the remote cart, and a remote result returns through callback classes that call back
 * into this repository. Loading goes through tryUseCachedBag, then syncCart or loadLocalBag, which
 * fetch product details in pages, map them to BagObjects, and publish them through setBagObjects.
 * The timestamps, isStale, hasPendingMerge and lastLoginState together decide when a held bag is
 * reused and when a cart is fetched again. Setting lastUpdateTime to 0 makes the next load fetch
 * again.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.brand.BrandHelper
import app.checkout2.AddToCartRequest
import app.checkout2.ApiCartEntry
import app.checkout2.BagProductRemoveObject
import app.checkout2.CheckoutCart
import app.checkout2.ProductKind
import app.checkout2.UpdateCartRequest
import com.google.gson.Gson
import app.config.FeatureFlags
import app.constants.DeliveryType
import app.edititem.UpdateProductVariantData
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prefs.NativeCheckoutPrefs
import app.prefs.PrefsHelper
import app.content.model.BagObject
import app.content.model.ProductDetailsList
import app.content.model.ProductDetailsObject
import app.content.model.ProductVariant
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.database.BagItem
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository
import uk.co.ralvavio.nbrownapp.dev.NoYesChoice
import uk.co.ralvavio.nbrownapp.dev.TestToolsSettings
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ProductOptionsBuilder
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.network.repositories.PageType
import uk.co.ralvavio.nbrownapp.network.repositories.ProductRepository

/** Holds the bag's cart state and the bag actions. */
abstract class BaseCartRepository(
    val remoteCartRepository: BagRepository = BagRepository(),
    val mockCartRepository: CartCalculator = CartCalculator,
    val bagObjectMapper: BagProductMapper = BagProductMapper(),
    val productRepository: ProductRepository = ProductRepository(),
    val loginUserHelper: LoginHelper = LoginHelper.getInstance(),
    val wishListItemHelper: WishListRepository = WishListRepository.getInstance(),
) {
    /**
     * Set by markMergeIfCartChanged and cleared by applyCart and clearBag; while true,
     * shouldMergeCart returns true, so tryUseCachedBag and refreshIfStale fetch the cart again.
     */
    var hasPendingMerge = false
    /**
     * Login state recorded by each updateCartLiveData call; when the current state differs,
     * tryUseCachedBag stops reusing the bag and refreshIfStale fetches again.
     */
    var lastLoginState: Boolean? = null
    /**
     * Stamped by updateLocalBagFromCart; tryUseCachedBag reuses the held bag for 60 000 ms after
     * it, and the bag actions reset it to 0 so the next load cannot reuse a bag that no longer
     * matches.
     */
    var lastUpdateTime = 0L
    /**
     * Time of the last cart fetch that applyCart or refreshIfStale completed; refreshIfStale
     * fetches again once it is 60 000 ms old.
     */
    var lastFetchTime = 0L
    /**
     * Throttles refreshIfStale to one check per 60 000 ms; resetting it to 0 lets the next call
     * check at once.
     */
    var lastCheckTime = 0L
    /**
     * Cleared by setBagObjects, applyCart, refreshIfStale and clearBag; while true, refreshIfStale
     * considers a fetch.
     */
    var isStale = false
    /**
     * Set by validateBagItem when a bag item is dropped, and handed to refreshCart as its merge
     * flag once the chain of items ends.
     */
    var itemRemoved = false
    /**
     * Cart read by moveItemToWishList, validateBagItem and processNextBagItem, for its entries and
     * its cart id.
     */
    var currentCart: CheckoutCart? = null
    /**
     * First is the message and second is the code, as syncItemAt passes them to onError in the
     * reverse order.
     */
    var lastError: Pair<String, Int>? = null

    val productOptionsBuilder = ProductOptionsBuilder()
    /**
     * The native cart currently shown; null before the first load and after clearBag.
     */
    val cartLiveData = MutableLiveData<CheckoutCart?>()
    /**
     * Total units in the bag, from cart entry quantities or from the local database.
     */
    val bagQuantityLiveData = MutableLiveData<Int>()
    /**
     * Number of lines with a quantity above 0.
     */
    val uniqueQuantityLiveData = MutableLiveData<Int>()
    /**
     * Starts as null, so observers can tell "not loaded yet" apart from an empty bag.
     */
    val bagObjectsLiveData = MutableLiveData<List<BagObject>?>(null)
    /**
     * Mirrors the cart's freeGiftAdded, with null read as false.
     */
    val cartFlagLiveData = MutableLiveData(false)
    /**
     * Holds the brand code, sent as siteId in every cart request and as the first argument of
     * fetchBag.
     */
    val sessionId = BrandHelper.getCurrentBrandCode()

    companion object {
        // Zero, used to reset the quantity counts and as the offer code when none is given.
        const val DEFAULT_VALUE = 0

        // Adds one unit of the item in the mode that is active. With native checkout off, only the
        // local database and counts change. In mock mode the held cart is recalculated at once and
        // the database is saved. Otherwise the request runs on an IO coroutine that is passed the
        // retry argument 2 and the activity.
        @JvmStatic
        fun addToBag(
            repository: CartRepository,
            bagObject: BagObject,
            callback: ResultCallback,
            activity: FragmentActivity,
        ) {
            val isNative = FeatureFlags.isNativeCheckoutEnabled()

            // A SKU shorter than 7 characters is rejected before any state changes, because the
            // later SKU splitting needs 7 characters; for example "12345" fails with
            // GENERAL_ERROR.
            if (bagObject.sku7.length < 7) {
                callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
                return
            }

            if (!isNative) {
                // Feature flag off: update local bag immediately
                LocalBagRepository.saveOrUpdateBagItem(
                    bagObject.sku7, bagObject.sku9, bagObject.price, bagObject.quantity
                )
                // Reads the totals back from the database into both quantity LiveData values
                // before reporting success.
                repository.updateBagCount(false, null)
                callback.onSuccess(bagObject.sku7)
            } else {
                val isMock = BaseCheckoutRepository.isMockPdsEnvironment
                if (isMock) {
                    // Mock mode: update the mock cart, then the local bag
                    repository.lastUpdateTime = 0L

                    // Calculate instantly for the Native UI
                    val cart = repository.cartLiveData.value
                    // With no cart held yet, the mock cart is not touched and only the database
                    // changes.
                    if (cart != null) {
                        val request = repository.buildAddToCartRequest(bagObject)
                        repository.mockCartRepository.addItemToCart(cart, request)
                        repository.updateCartLiveData(cart)
                    }

                    // Save DB + fire callback directly
                    LocalBagRepository.saveOrUpdateBagItem(
                        bagObject.sku7, bagObject.sku9, bagObject.price, bagObject.quantity
                    )
                    callback.onSuccess(bagObject.sku7)
                } else {
                    repository.lastUpdateTime = 0L
                    val request = repository.buildAddToCartRequest(bagObject)
                    CoroutineScope(Dispatchers.IO).launch(
                        block = { RetryAddBagItemCoroutine(repository, request, bagObject, callback, 2, activity) }
                    )
                }
            }
        }

        // Picks where the bag comes from. With native off, it reads the local database and marks
        // the cart as not synced natively. In mock mode it uses the held bag or maps the mock
        // cart, then marks the cart as synced. Otherwise it uses the held bag or fetches the
        // remote cart, and CartFetchCallback handles the result.
        @JvmStatic
        fun loadBag(
            repository: CartRepository,
            callback: ResultCallback,
            isNative: Boolean,
            refreshAll: Boolean = true,
            requireNativeSync: Boolean = false,
            allowAnonymousUser: Boolean = true,
            recalculate: Boolean = false,
            isMerge: Boolean = false,
        ) {
            if (!isNative) {
                repository.loadLocalBag(callback, refreshAll)
                NativeCheckoutPrefs.setSyncCartAlreadyNative(false)
            } else if (BaseCheckoutRepository.isMockPdsEnvironment) {
                // In mock mode the synced flag is set only when the mock cart was actually loaded,
                // not when the held bag was reused.
                if (!repository.tryUseCachedBag(callback, requireNativeSync)) {
                    repository.syncCart(repository.mockCartRepository.loadMockCart(), callback, refreshAll)
                    NativeCheckoutPrefs.setSyncCartAlreadyNative(true)
                }
            } else if (!repository.tryUseCachedBag(callback, requireNativeSync)) {
                // The guest cart id is null for a logged-in user, so a logged-in fetch relies on
                // the session and not on a stored id.
                repository.remoteCartRepository.fetchBag(
                    repository.sessionId,
                    repository.getGuestCartId(),
                    allowAnonymousUser,
                    recalculate,
                    CartFetchCallback(repository, requireNativeSync, callback, refreshAll, isMerge)
                )
            }
        }

        // Total without delivery or a subtotal: with native on, the cart's orderValue; otherwise
        // the sum of the local items.
        @JvmStatic
        fun getCartTotal(repository: CartRepository): BigDecimal? {
            val isNativeEnabled = FeatureFlags.isNativeCheckoutEnabled()
            return repository.calculateTotal(false, null, isNativeEnabled)
        }

        // A null cart or null entries count as 0, and entries with a null or zero quantity are
        // left out; for example, quantities [2, 0, null, 1] give 2.
        @JvmStatic
        fun countUniqueItems(cart: CheckoutCart?): Int {
            return (cart?.cartEntries ?: emptyList()).count { (it.quantity ?: 0) > 0 }
        }

        // Matches on the SKU built from the entry, so an entry is found only when it formats to
        // the item's sku7; null when nothing matches.
        @JvmStatic
        fun findCartItem(
            item: BagItem,
            cartEntries: List<ApiCartEntry>
        ): ApiCartEntry? {
            return cartEntries.firstOrNull { cartEntry ->
                CheckoutUtils.formatCartEntry(cartEntry) == item.sku7
            }
        }

        // A null callback is ignored; otherwise the error is reported on the main thread, so a
        // caller on a background thread can use it.
        @JvmStatic
        fun dispatchError(code: Int, message: String, callback: ResultCallback?, isMerge: Boolean) {
            if (callback != null) {
                CoroutineScope(Dispatchers.Main).launch(
                    block = { ReportCartErrorContinuation(isMerge, callback, message, code).run() }
                )
            }
        }
    }

    /** Flags a pending merge when the given cart differs from the one already holding items. */
    fun markMergeIfCartChanged(cart: CheckoutCart): Boolean {
        val cartId = getCartId()
        // Counts as changed only when a cart id is known, the held cart has entries, and the
        // incoming id differs. For example, a known id "A", one held entry and an incoming "B"
        // give true; an empty held cart gives false even when the ids differ.
        val changed = !cartId.isNullOrEmpty() &&
                !cartLiveData.value?.cartEntries.isNullOrEmpty() &&
                cart.cartId != getCartId()
        if (changed) {
            hasPendingMerge = true
        }
        return changed
    }

    /**
     * Writes each remote entry into the local database and then publishes the bag objects.
     * Stamping lastUpdateTime first lets tryUseCachedBag reuse this bag for the next 60 seconds.
     */
    fun updateLocalBagFromCart(
        cart: CheckoutCart,
        bagObjects: List<BagObject>,
        callback: ResultCallback?,
        isMerge: Boolean,
    ) {
        lastUpdateTime = System.currentTimeMillis()
        for (entry in cart.cartEntries ?: emptyList()) {
            val sku7 = CheckoutUtils.formatCartEntry(entry)
            // The sku9 is taken from the first bag object whose product has a variant with this
            // sku7; it stays null when no held product has that variant.
            val sku9 = bagObjects.firstNotNullOfOrNull { bagObject ->
                bagObject.productDetailsObject?.variants?.firstOrNull { it.productVariantCode == sku7 }
            }?.sku9
            val unitPrice = entry.unitPrice?.toFloat()
            val quantity = entry.quantity
            // An entry with no formatted SKU, unit price or quantity is skipped and leaves its
            // database row as it was.
            if (sku7.isNotEmpty() && unitPrice != null && quantity != null) {
                LocalBagRepository.updateBagItemFromRemote(sku7, sku9, unitPrice, quantity)
            }
        }
        setBagObjects(callback, bagObjects, isMerge)
    }

    // Sequentially processes each item in the list, chaining callbacks
    fun syncItemAt(
        bagRemoveObjects: List<BagProductRemoveObject>,
        index: Int,
        keptItems: MutableList<BagObject>,
        callback: ResultCallback,
    ) {
        // Clears the error from an earlier run at the start, so that only this run's failures are
        // reported at the end.
        if (index == 0) lastError = null

        // Each step removes one SKU through addItem, on the native path and keeping the bag
        // objects. StepCallback then calls this method again with the next index, so the removals
        // run one after another and never at the same time.
        if (index < bagRemoveObjects.size) {
            val removeObject = bagRemoveObjects[index]
            val stepCallback = StepCallback(this, bagRemoveObjects, index, keptItems, callback)
            addItem(removeObject.sku7, removeObject.bosOfferCode, stepCallback, true, true)
        } else {
            // Once past the last index, any error recorded during the run makes the whole run
            // fail, even when other steps succeeded; with no error, the kept items are returned.
            val currentError = lastError
            if (currentError != null) {
                callback.onError(currentError.second, currentError.first)
            } else {
                callback.onSuccess(keptItems)
            }
        }
    }

    /**
     * Publishes the cart first, then collects the product details its entries need. Details
     * already held are reused, and the rest are fetched in pages before BagProductMapper turns
     * entries and products into BagObjects, which are reported through BagParams.
     */
    fun syncCart(
        cart: CheckoutCart,
        callback: ResultCallback?,
        refreshAll: Boolean,
        checkSubscription: Boolean = false,
        hmdLoaded: Boolean = false,
    ) {
        updateCartLiveData(cart)
        val currentItems = bagObjectsLiveData.value ?: emptyList()
        val mappedCallback = BagParams(this, cart, callback, hmdLoaded)
        val mapper = bagObjectMapper

        val products = ArrayList<ProductDetailsObject>()
        val skusToFetch = ArrayList<String>()
        val subscriptionItem = currentItems.firstOrNull { FeatureFlags.isDeliverySubscriptionSku(it.sku7) }
        // A full refresh, or a restricted subscription item, makes every entry fetch again.
        // Otherwise held details are reused by product number; for example, with 3 entries of
        // which 2 are held, only 1 SKU is fetched.
        if (BagProductMapper.isRestricted(subscriptionItem?.sku7, checkSubscription) || refreshAll) {
            skusToFetch.addAll(cart.cartEntries?.map { CheckoutUtils.formatCartEntry(it) } ?: emptyList())
        } else {
            cart.cartEntries?.forEach { entry ->
                val bagObject = currentItems.firstOrNull { it.productDetailsObject?.productNumber == entry.productNo }
                val product = bagObject?.productDetailsObject
                if (product != null) {
                    products.add(product)
                } else {
                    skusToFetch.add(CheckoutUtils.formatCartEntry(entry))
                }
            }
        }

        if (skusToFetch.isEmpty()) {
            BagProductMapper.processBagResponse(mapper, cart, products, checkSubscription, mappedCallback)
        } else {
            // The fetch starts at page 0 with an empty accumulator; CartPageCallback collects each
            // page up to totalPages before mapping.
            val totalPages = ProductOptionsBuilder.countPages(skusToFetch)
            val pageCallback = CartPageCallback(
                ArrayList<ProductDetailsObject>(),
                0,
                totalPages,
                mapper,
                cart,
                products,
                checkSubscription,
                mappedCallback,
                skusToFetch
            )
            mapper.productRepository.fetchPage(skusToFetch, pageCallback, PageType.BAG, 0)
        }
    }

    /**
     * Deletes the SKU from the database. With keepBagObjects false, it also drops the matching bag
     * objects from the LiveData; a null list stays null.
     */
    fun removeSku(sku7: String, keepBagObjects: Boolean) {
        LocalBagRepository.deleteBagItemBySku7(sku7)
        if (!keepBagObjects) {
            val bagObjects = bagObjectsLiveData
            val updated = bagObjects.value?.filter { it.sku7 != sku7 }
            bagObjects.value = updated
        }
    }

    /**
     * Marks the cart as synced natively. A cart runs a full resync, with the merge flag passed as
     * hmdLoaded; a null cart clears the bag state on the main thread through the continuation.
     */
    fun refreshCart(callback: ResultCallback, checkoutCart: CheckoutCart?, isMerge: Boolean) {
        NativeCheckoutPrefs.setSyncCartAlreadyNative(true)
        if (checkoutCart != null) {
            updateCartLiveData(checkoutCart)
            syncCart(checkoutCart, callback, true, hmdLoaded = isMerge)
        } else {
            CoroutineScope(Dispatchers.Main).launch(
                block = { ClearCartAfterSyncFailureContinuation(this@BaseCartRepository, isMerge, callback).run() }
            )
        }
    }

    /**
     * With fromCart true, it returns the sum of entry quantities, with null read as 0, and leaves
     * the LiveData as it is; for example, quantities [2, 3] give 5. With fromCart false, it reads
     * the database totals and also writes both quantity LiveData values.
     */
    fun updateBagCount(fromCart: Boolean, cart: CheckoutCart?): Int {
        return if (fromCart) {
            val items = cart?.cartEntries ?: emptyList()
            val sum = items.sumOf {
                it.quantity ?: 0
            }
            countUniqueItems(cart)
            sum
        } else {
            LocalBagRepository.getTotalQuantityOfItemsInBag().also {
                bagQuantityLiveData.value = it
                uniqueQuantityLiveData.value = LocalBagRepository.getTotalUniqueQuantityOfItemsInBag()
            }
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. It records the login state that the cache
     * checks compare against.
     */
    fun updateCartLiveData(cart: CheckoutCart?) {
        lastLoginState = loginUserHelper.isLoggedIn()
        val uniqueQuantity = uniqueQuantityLiveData
        val bagQuantity = bagQuantityLiveData
        val cartData = cartLiveData
        if (cart != null) {
            val currentCartId = cartData.value?.cartId
            // The cart id is stored in prefs only when none is held or it changed, so that
            // getCartId can find it after a restart.
            if (currentCartId.isNullOrEmpty() || currentCartId != cart.cartId) {
                NativeCheckoutPrefs.setCartId(cart.cartId)
            }
            cartData.value = cart
            bagQuantity.value = updateBagCount(true, cart)
            uniqueQuantity.value = countUniqueItems(cart)
            cartFlagLiveData.value = cart.freeGiftAdded ?: false
        } else {
            // A null cart zeroes both counts and leaves cartFlagLiveData as it is.
            cartData.value = null
            bagQuantity.value = DEFAULT_VALUE
            uniqueQuantity.value = DEFAULT_VALUE
        }
    }

    /**
     * Removes the SKU from the bag, whatever the name says. With native off, it deletes the row
     * and recounts. In mock mode it sets the line's quantity to 0 in the held cart and then
     * deletes the row. Otherwise the removal runs in a coroutine on the IO dispatcher.
     */
    fun addItem(
        sku7: String,
        offerCode: Int?,
        callback: ResultCallback,
        isNative: Boolean,
        keepBagObjects: Boolean,
    ) {
        if (sku7.length < 7) {
            callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
            return
        }

        if (!isNative) {
            removeSku(sku7, keepBagObjects)
            updateBagCount(false, null)
            callback.onSuccess(sku7)
            return
        }

        if (BaseCheckoutRepository.isMockPdsEnvironment) {
            lastUpdateTime = 0L

            // Calculate instantly for the Native UI
            val cart = cartLiveData.value
            if (cart != null) {
                // Quantity 0 is how the mock calculator is asked to drop the line.
                val request = buildCartLineItem(sku7, offerCode, 0)
                mockCartRepository.updateItemQuantity(cart, request)
                updateCartLiveData(cart)
            }

            removeSku(sku7, keepBagObjects)
            callback.onSuccess(sku7)
        } else {
            lastUpdateTime = 0L
            CoroutineScope(Dispatchers.IO).launch(
                block = { removeBagItemCoroutine(sku7, offerCode, keepBagObjects, callback) }
            )
        }
    }

    /** Uses the bag already held when it is fresh or a cart merge is due; returns false when a fetch is needed. */
    fun tryUseCachedBag(callback: ResultCallback, requireNativeSync: Boolean): Boolean {
        // With requireNativeSync, a cart not yet synced natively always needs a fetch, so the held
        // bag is never reused.
        val syncedNatively = PrefsHelper.getBoolean(
            MainApplication.getInstance().applicationContext,
            "NativeCheckout",
            "syncCartAlreadyNative",
            false
        )

        if (requireNativeSync && !syncedNatively) {
            return false
        }

        // A merge that is due fetches the cart with refreshAll set and returns true, because
        // fetchCart reports to the callback. Otherwise the bag is reused only within 60 000 ms of
        // lastUpdateTime and with an unchanged login; for example, an update 30 s ago reuses the
        // bag and one 61 s ago does not. A lastUpdateTime of 0 never qualifies.
        return when {
            shouldMergeCart() -> {
                fetchCart(callback, true)
                true
            }
            System.currentTimeMillis() - lastUpdateTime < 60_000L && loginUserHelper.isLoggedIn() == lastLoginState -> {
                setBagObjects(callback, bagObjectsLiveData.value ?: emptyList(), false)
                true
            }
            else -> false
        }
    }

    /**
     * The wishlist is keyed by the first five SKU characters, and it is added to only when no item
     * with that key is there, so moving it twice adds it once. The local row is deleted only when
     * the held cart has no matching entry.
     */
    fun moveItemToWishList(item: BagItem) {
        if (item.sku7.length > 5) {
            val sku5 = item.sku7.substring(0, 5)
            if (!WishListRepository.hasItemWithSku5(sku5)) {
                wishListItemHelper.addProduct(sku5, item.sku7, item.sku9, item.offerNumber.toString())
            }
        }
        val cartEntries = currentCart?.cartEntries ?: emptyList()
        if (findCartItem(item, cartEntries) == null) {
            LocalBagRepository.deleteBagItem(item)
        }
    }

    /**
     * Checks one item of the chain that processNextBagItem drives. An item is dropped when its
     * product (matched on the first five characters) or its variant (matched on the full sku7) is
     * missing, or when outOfStockNotReturning is anything other than false, null included.
     * Otherwise it is sent to the remote cart with its local quantity, and CartAddCallback
     * continues the chain.
     */
    fun validateBagItem(
        index: Int,
        item: BagItem,
        bagItems: ArrayList<BagItem>,
        productList: ProductDetailsList,
        callback: ResultCallback,
    ) {
        val sku7 = item.sku7
        val product = productList.products.find { it.productNumber == sku7.substring(0, 5) }
        val variant = product?.variants?.find { it.productVariantCode == sku7 }

        if (product == null || variant == null || variant.outOfStockNotReturning != false) {
            itemRemoved = true
            moveItemToWishList(item)
            processNextBagItem(index, bagItems, productList, callback)
        } else {
            val skuParts = CheckoutUtils.splitSku(sku7)
            // A delivery subscription SKU is marked with the unlimited-delivery product type;
            // every other SKU sends an empty type.
            val request = AddToCartRequest(
                cartId = currentCart?.cartId,
                unitPrice = CheckoutUtils.floatToBigDecimal(variant.price),
                skuProductCode = skuParts.first,
                bosOfferCode = CheckoutUtils.parseIntOrZero(product.offerNumber),
                quantity = item.quantities,
                productOptionNo = skuParts.second,
                siteId = sessionId,
                productType = if (FeatureFlags.isDeliverySubscriptionSku(sku7)) ProductKind.UNLIMITED_DELIVERY.value else ""
            )
            val cartAddCallback = CartAddCallback(this, index, bagItems, productList, callback, item)
            remoteCartRepository.syncBag(request, false, cartAddCallback)
        }
    }

    /**
     * Deletes the variant from before an edit by sending its option with quantity 0. In mock mode
     * the held cart is changed and synced without a full refresh; otherwise the update runs in a
     * coroutine on the IO dispatcher, which is passed the quantity, the retry count and the
     * activity.
     */
    fun removeReplacedVariant(
        callback: ResultCallback,
        variantData: UpdateProductVariantData,
        quantity: Int,
        retryCount: Int,
        activity: Activity,
    ) {
        val request = UpdateCartRequest(
            unitPrice = CheckoutUtils.floatToBigDecimal(variantData.variantBeforeEdit.price),
            skuProductCode = variantData.detailsObject.productNumber,
            bosOfferCode = CheckoutUtils.parseIntOrZero(variantData.detailsObject.offerNumber),
            quantity = 0,
            productOptionNo = variantData.variantBeforeEdit.optionId ?: "",
            siteId = sessionId
        )

        if (BaseCheckoutRepository.isMockPdsEnvironment) {
            val cart = cartLiveData.value
            if (cart != null) {
                mockCartRepository.updateItemQuantity(cart, request)
                syncCart(cart, EmptyResponseCallback(callback), false)
            }
        } else {
            CoroutineScope(Dispatchers.IO).launch(
                block = UpdateQuantityCoroutine(this, request, callback, retryCount, variantData, quantity, activity)
            )
        }
    }

    /**
     * Moves a bag line to another variant. When the new variant is already in the bag, the two
     * quantities are merged into one line; otherwise the line moves. At checkout, the new variant
     * is sent first and then the old variant is removed; off checkout, only the local database
     * changes and the local bag is reloaded.
     */
    fun changeVariant(
        bagObject: BagObject?,
        currentVariant: ProductVariant?,
        newVariant: ProductVariant?,
        callback: ResultCallback,
        isCheckout: Boolean,
        activity: FragmentActivity
    ) {
        if (bagObject?.productDetailsObject == null || newVariant == null || currentVariant == null) {
            callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
            return
        }
        val variantData = UpdateProductVariantData(bagObject.productDetailsObject!!, newVariant, currentVariant)

        val existingBagItem = bagObjectsLiveData.value?.find { it.sku7 == newVariant.productVariantCode }

        if (existingBagItem != null) {
            // Without native checkout the merged line may hold at most 10; for example, 6 + 5 = 11
            // is rejected and 5 + 5 = 10 is allowed.
            val totalQuantity = bagObject.quantity + existingBagItem.quantity
            val isNativeEnabled = FeatureFlags.isNativeCheckoutEnabled()
            if (!isNativeEnabled && totalQuantity > 10) {
                callback.onError(ErrorCode.QUANTITY_GREATER_THAN_MAX.code, ErrorCode.QUANTITY_GREATER_THAN_MAX.message)
                return
            }
            if (isCheckout) {
                val request = UpdateCartRequest(
                    unitPrice = CheckoutUtils.floatToBigDecimal(variantData.variantMatchingNewSku.price),
                    skuProductCode = variantData.detailsObject.productNumber,
                    bosOfferCode = CheckoutUtils.parseIntOrZero(variantData.detailsObject.offerNumber),
                    quantity = totalQuantity,
                    productOptionNo = variantData.variantMatchingNewSku.optionId ?: "",
                    siteId = sessionId
                )
                lastUpdateTime = 0L
                if (BaseCheckoutRepository.isMockPdsEnvironment) {
                    val cart = cartLiveData.value
                    if (cart != null) {
                        mockCartRepository.updateItemQuantity(cart, request)
                        updateCartLiveData(cart)
                    }
                    // In mock mode the old variant is removed straight after the new quantity is
                    // set, with 3 as the retry count.
                    removeReplacedVariant(callback, variantData, totalQuantity, 3, activity)
                } else {
                    CoroutineScope(Dispatchers.IO).launch(
                        block = AddItemSuspend(this, request, callback, variantData, totalQuantity, activity)
                    )
                }
            } else {
                // The existing row takes the merged quantity before the old row is deleted, so the
                // units are never missing from the database in between.
                LocalBagRepository.setQuantityOfProduct(existingBagItem.sku7, totalQuantity)
                LocalBagRepository.deleteBagItemBySku7(bagObject.sku7)
                loadLocalBag(ErrorPassThroughCallback(callback, bagObject.sku7), false)
                updateBagCount(false, null)
            }
        } else {
            if (isCheckout) {
                val quantity = bagObject.quantity
                // The product number comes from the first five characters of the new variant code,
                // and falls back to the product's number when the code is null.
                val productNoStr = variantData.variantMatchingNewSku.productVariantCode?.substring(0, 5)
                val request = AddToCartRequest(
                    cartId = getGuestCartId(),
                    unitPrice = CheckoutUtils.floatToBigDecimal(variantData.variantMatchingNewSku.price),
                    skuProductCode = productNoStr ?: variantData.detailsObject.productNumber,
                    bosOfferCode = CheckoutUtils.parseIntOrZero(variantData.detailsObject.offerNumber),
                    quantity = quantity,
                    productOptionNo = variantData.variantMatchingNewSku.optionId ?: "",
                    siteId = sessionId
                )
                lastUpdateTime = 0L
                if (BaseCheckoutRepository.isMockPdsEnvironment) {
                    val cart = cartLiveData.value
                    if (cart != null) {
                        mockCartRepository.addItemToCart(cart, request)
                        updateCartLiveData(cart)
                    }
                    removeReplacedVariant(callback, variantData, quantity, 3, activity)
                } else {
                    CoroutineScope(Dispatchers.IO).launch(
                        block = AddToBagCoroutine(this, request, callback, variantData, quantity, activity)
                    )
                }
            } else {
                // The local row keeps its quantity and gets the new variant's SKUs and price; null
                // SKUs are stored as empty strings.
                LocalBagRepository.updateSkuOfProduct(
                    bagObject.sku7,
                    newVariant.sku9 ?: "",
                    newVariant.productVariantCode ?: "",
                    newVariant.price
                )
                loadLocalBag(ErrorPassThroughCallback(callback, bagObject.sku7), false)
                updateBagCount(false, null)
            }
        }
    }

    /**
     * Once the last item has been checked, the cart is refreshed, and itemRemoved is passed as the
     * merge flag. For example, with 3 items, index 2 gives 3, which is not below 3, so the chain
     * ends.
     */
    fun processNextBagItem(
        index: Int,
        bagItems: ArrayList<BagItem>,
        productList: ProductDetailsList,
        callback: ResultCallback,
    ) {
        val nextIndex = index + 1
        if (nextIndex >= bagItems.size) {
            refreshCart(callback, currentCart, itemRemoved)
        } else {
            validateBagItem(nextIndex, bagItems[nextIndex], bagItems, productList, callback)
        }
    }

    fun clearBag() {
        // A sign-out from a network interceptor clears the bag off the main thread: the clearing moves to it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            CoroutineScope(Dispatchers.Main).launch { clearBag() }
            return
        }
        // Every timestamp that gates a fetch is reset to 0, and the stored cart id is cleared, so
        // the next load or refresh starts from nothing.
        LocalBagRepository.deleteAll()
        bagObjectsLiveData.value = emptyList()
        cartLiveData.value = null
        bagQuantityLiveData.value = DEFAULT_VALUE
        uniqueQuantityLiveData.value = DEFAULT_VALUE
        NativeCheckoutPrefs.setCartId(null)
        lastCheckTime = 0L
        lastUpdateTime = 0L
        hasPendingMerge = false
        isStale = false
    }

    /**
     * Always asks for one unit. The price comes from the item's API cart object when there is one,
     * otherwise from its float price; a missing or unparsable offer number is sent as 0.
     */
    fun buildAddToCartRequest(bagObject: BagObject): AddToCartRequest {
        val skuParts = CheckoutUtils.splitSku(bagObject.sku7)
        val cartId = getGuestCartId()
        val unitPrice = bagObject.apiCartObj?.unitPrice ?: CheckoutUtils.floatToBigDecimal(bagObject.price)
        return AddToCartRequest(
            cartId = cartId,
            unitPrice = unitPrice,
            skuProductCode = skuParts.first,
            bosOfferCode = CheckoutUtils.parseIntOrZero(bagObject.productDetailsObject?.offerNumber),
            quantity = 1,
            productOptionNo = skuParts.second,
            siteId = sessionId,
            productType = if (FeatureFlags.isDeliverySubscriptionSku(bagObject.sku7)) ProductKind.UNLIMITED_DELIVERY.value else ""
        )
    }

    /**
     * Needs a SKU of at least 7 characters: characters 0 to 4 give the product number and 5 to 6
     * the option. The price comes from the matching held entry, and a missing price or one below 1
     * becomes 1; for example, 0.50 is sent as 1 and 12.99 as 12.99.
     */
    fun buildCartLineItem(sku7: String, offerCode: Int?, quantity: Int): UpdateCartRequest {
        val cart = cartLiveData.value
        val unitPrice = cart?.cartEntries?.firstOrNull { it.productNo == sku7.substring(0, 5) && it.productOptionNo == sku7.substring(5, 7) }?.unitPrice ?: BigDecimal.ONE
        val price = unitPrice.takeIf { it >= BigDecimal.ONE } ?: BigDecimal.ONE
        val productNo = sku7.substring(0, 5)
        val offerNumber = offerCode ?: DEFAULT_VALUE
        val productOptionNo = sku7.substring(5, 7)
        return UpdateCartRequest(
            unitPrice = price,
            skuProductCode = productNo,
            bosOfferCode = offerNumber,
            quantity = quantity,
            productOptionNo = productOptionNo,
            siteId = sessionId
        )
    }

    /**
     * Updates the database row and the object in place, then resyncs without a full refresh, so
     * the held product details are reused.
     */
    fun updateQuantity(bagObject: BagObject, quantity: Int, checkoutCart: CheckoutCart, callback: ResultCallback) {
        LocalBagRepository.setQuantityOfProduct(bagObject.sku7, quantity)
        bagObject.quantity = quantity
        syncCart(checkoutCart, ErrorPassThroughCallback(callback, bagObject.sku7), false)
    }

    fun loadLocalBag(callback: ResultCallback, refreshAll: Boolean) {
        // 1. Initial setup
        val andSanitiseBagItems = LocalBagRepository.getAndSanitiseBagItems()
        val currentBagObjects = bagObjectsLiveData.value ?: emptyList()
        val bagListCallback = BagListCallback(this, callback)

        // 2. Prepare data collectors
        val productsToMap = ArrayList<ProductDetailsObject>()
        val remainingSkus = ArrayList<String>()

        // 3. Match local items with current live data
        matchLocalItemsWithObjects(andSanitiseBagItems, currentBagObjects, refreshAll, productsToMap, remainingSkus)

        // 4. Delegate to appropriate handler
        if (remainingSkus.isNotEmpty()) {
            // Any item without held product details makes the whole bag wait for a paged product
            // fetch.
            handleRemoteBagFetch(andSanitiseBagItems, productsToMap, bagListCallback, remainingSkus)
        } else {
            handleLocalBagMapping(andSanitiseBagItems, productsToMap, bagListCallback)
        }
    }

    /**
     * Maps local items to their corresponding product details from current bag objects.
     */
    private fun matchLocalItemsWithObjects(
        localItems: List<BagItem>,
        currentObjects: List<BagObject>,
        refreshAll: Boolean,
        productsList: MutableList<ProductDetailsObject>,
        skusList: MutableList<String>,
    ) {
        // A full refresh fetches details for every local item. Otherwise details are reused from
        // bag objects whose product number equals the item's first five characters.
        if (refreshAll) {
            skusList.addAll(localItems.map { it.sku7 })
        } else {
            localItems.forEach { item ->
                val bagObject = currentObjects.find { it.productDetailsObject?.productNumber == item.sku7.substring(0, 5) }
                val product = bagObject?.productDetailsObject

                if (product != null) {
                    productsList.add(product)
                } else {
                    skusList.add(item.sku7)
                }
            }
        }
    }

    /**
     * Handles scenarios where we have missing product details and must paginate API calls.
     */
    private fun handleRemoteBagFetch(
        bagListObjects: List<BagItem>,
        productsList: MutableList<ProductDetailsObject>,
        bagListCallback: BagListCallback,
        skusToFetch: MutableList<String>,
    ) {
        // Pages are fetched from page 0 into an empty accumulator, and PagedItemsCallback maps the
        // items after the last page.
        val totalPages = ProductOptionsBuilder.countPages(skusToFetch)

        val pageCallback = PagedItemsCallback(
            ArrayList<ProductDetailsObject>(),
            0,
            totalPages,
            bagObjectMapper,
            bagListObjects,
            productsList,
            bagListCallback,
            skusToFetch
        )

        bagObjectMapper.productRepository.fetchPage(skusToFetch, pageCallback, PageType.BAG, 0)
    }

    /**
     * Maps the local bag items using the product details already held in the bag.
     */
    private fun handleLocalBagMapping(
        bagListObjects: List<BagItem>,
        productsList: List<ProductDetailsObject>,
        bagListCallback: BagListCallback,
    ) {
        // Hands the mapper a new ArrayList, so the caller's list is not the one passed on.
        bagObjectMapper.reconcileBagItems(bagListObjects, ArrayList(productsList), bagListCallback)
    }

    /**
     * The held cart's id comes first. Otherwise the stored id is used only when the stored account
     * reference equals the current one, two nulls included; for example, a stored "X" and a
     * current "Y" give null.
     */
    fun getCartId(): String? {
        val cartVal = cartLiveData.value?.cartId
        if (!cartVal.isNullOrEmpty()) {
            return cartVal
        }
        val currentAccountRef = LoginHelper.getInstance().sessionState.value?.accountRef

        val previousAccRef: String? = PrefsHelper.getString(
            MainApplication.getInstance().applicationContext,
            "NativeCheckout",
            "accRefForCartId",
            null
        )

        // The stored cart id only applies to the account it was saved for
        if (previousAccRef == currentAccountRef) {
            val validCartId = PrefsHelper.getString(
                MainApplication.getInstance().applicationContext,
                "NativeCheckout",
                "cartId",
                null
            )
            if (!validCartId.isNullOrEmpty()) return validCartId
        }
        return null
    }

    /**
     * A logged-in user sends no cart id, and a guest sends the known one.
     */
    fun getGuestCartId(): String? {
        val isLoggedIn = loginUserHelper.isLoggedIn()
        return if (isLoggedIn) null else getCartId()
    }

    fun getSubtotal(): BigDecimal? {
        return cartLiveData.value?.orderValue
    }

    /**
     * With delivery, it picks the order value of the chosen delivery option from the price
     * summary, or orderValue plus shippingCost when there is no summary, and null when either is
     * missing. With a subtotal, it returns orderValue plus the subtotal plus the delivery charge
     * (0 when null); for example, 40 + 10 + 3.95 gives 53.95. Otherwise it returns orderValue
     * alone.
     */
    fun getTotalPrice(subTotal: BigDecimal?, includeDelivery: Boolean): BigDecimal? {
        val cart = cartLiveData.value
        return if (includeDelivery) {
            val summary = cart?.let { BagUtils.toPriceSummary(it) }
            if (cart != null && summary != null) {
                if (summary.hpsDeliveryDetails != null) {
                    cart.hpsDeliveryDetails?.hpsOrderValue
                } else {
                    when (summary.deliveryType) {
                        DeliveryType.EXPRESS -> cart.expressDeliveryDetails?.expressOrderValue
                        DeliveryType.NOM -> cart.nominatedDeliveryDetails?.nominatedOrderValue
                        else -> cart.standardDeliveryDetails?.standardOrderValue
                    }
                }
            } else {
                val orderValue = cart?.orderValue
                val shippingCost = cart?.shippingCost
                if (orderValue != null && shippingCost != null) orderValue.add(shippingCost) else null
            }
        } else if (subTotal != null) {
            val orderValue = cart?.orderValue
            val extraCharges = cart?.totalDeliveryCharge ?: BigDecimal(0)
            orderValue?.add(subTotal)?.add(extraCharges)
        } else {
            cartLiveData.value?.orderValue
        }
    }

    fun calculateTotal(
        includeDelivery: Boolean,
        subTotal: BigDecimal?,
        isNative: Boolean
    ): BigDecimal? {
        if (isNative) {
            return getTotalPrice(subTotal, includeDelivery)
        }
        // Starts at 0.00. Each sales price goes through its String form, so a float like 19.99f
        // enters as 19.99 and not as its long binary expansion; two units then add 39.98.
        var total = BigDecimal(0).setScale(2, RoundingMode.UP)
        for (item in LocalBagRepository.getAndSanitiseBagItems()) {
            total = total.add(
                BigDecimal(item.product.salesPrice.toString()).multiply(BigDecimal(item.quantities))
            )
        }
        return total
    }

    /**
     * The mock cart is applied on the calling thread; the remote fetch runs in a coroutine on the
     * IO dispatcher. The test-tool option adds a fake entry from a bundled asset only when
     * refreshAll is set, and the totals are recalculated afterwards.
     */
    fun fetchCart(callback: ResultCallback?, refreshAll: Boolean) {
        val isMock = BaseCheckoutRepository.isMockPdsEnvironment
        if (isMock) {
            val cart = mockCartRepository.loadMockCart()

            // Adds a fake item to the mock cart when the test setting asks for it during a merge
            if (TestToolsSettings.noYesChoice == NoYesChoice.Yes && refreshAll) {
                val stream = MainApplication.getInstance().applicationContext.assets.open("mock/checkout_merge_cart_fake_item.json")
                val json = stream.use { String(it.readBytes(), Charsets.UTF_8) }
                val dummyItem = Gson().fromJson(json, ApiCartEntry::class.java)
                cart.cartEntries?.add(dummyItem)
                mockCartRepository.recalculateTotals(cart)
            }
            applyCart(callback, cart, refreshAll)
        } else {
            CoroutineScope(Dispatchers.IO).launch(
                block = { FetchCartContinuation(this@BaseCartRepository, callback, refreshAll).run() }
            )
        }
    }

    /**
     * Ends any pending merge and stores the cart id. A refresh runs a full sync, which reuses held
     * product details. Otherwise the cart is only published, the fetch timers are reset and the
     * held bag objects are reported again.
     */
    fun applyCart(callback: ResultCallback?, cart: CheckoutCart, refreshAll: Boolean) {
        hasPendingMerge = false
        NativeCheckoutPrefs.setCartId(cart.cartId)

        if (refreshAll) {
            syncCart(cart, callback, false)
        } else {
            updateCartLiveData(cart)
            lastCheckTime = 0L
            isStale = false
            lastFetchTime = System.currentTimeMillis()
            setBagObjects(callback, bagObjectsLiveData.value ?: emptyList(), false)
        }
    }

    /**
     * Does nothing on the bag screen. It considers a fetch only when no cart is held, a merge is
     * due, or the bag is stale, and then at most once per 60 000 ms since lastCheckTime.
     */
    fun refreshIfStale(currentRoute: String?) {
        if (currentRoute == NavDestination.BAG.fragmentRoute) {
            return
        }
        if (cartLiveData.value == null || shouldMergeCart() || isStale) {
            if (System.currentTimeMillis() - lastCheckTime >= 60_000L) {
                // A due merge always fetches. Otherwise it fetches only with no cart, a fetch
                // older than 60 000 ms, or a changed login. The mock path loads its cart at once
                // and resets the check timer.
                if (shouldMergeCart()) {
                    fetchCart(null, false)
                } else if (cartLiveData.value == null || System.currentTimeMillis() - lastFetchTime >= 60_000L || loginUserHelper.isLoggedIn() != lastLoginState) {
                    lastCheckTime = System.currentTimeMillis()
                    val isMock = BaseCheckoutRepository.isMockPdsEnvironment
                    if (isMock) {
                        lastCheckTime = 0L
                        isStale = false
                        lastFetchTime = System.currentTimeMillis()
                        updateCartLiveData(mockCartRepository.loadMockCart())
                    } else {
                        CoroutineScope(Dispatchers.IO).launch(
                            block = { FetchCartCoroutine(this@BaseCartRepository) }
                        )
                    }
                }
            }
        }
    }

    /**
     * A merge is due when hasPendingMerge is set, or when a cart id is stored without an account
     * reference while the offline token is valid.
     */
    fun shouldMergeCart(): Boolean {
        val isOfflineTokenValid = loginUserHelper.isOfflineTokenValid()

        val storedCartId = PrefsHelper.getString(
            MainApplication.getInstance().applicationContext,
            "NativeCheckout",
            "cartId",
            ""
        ) ?: ""

        // A stored cart id without an account reference while a login token is valid
        val hasGhostSession = storedCartId.isNotEmpty() &&
                (PrefsHelper.getString(
                    MainApplication.getInstance().applicationContext,
                    "NativeCheckout",
                    "accRefForCartId",
                    null
                ) == null) &&
                isOfflineTokenValid

        return when {
            hasGhostSession -> true
            hasPendingMerge -> true
            else -> false
        }
    }

    /**
     * Uses postValue, so it may run on any thread; the list reaches observers later, on the main
     * thread, and reading bagObjectsLiveData.value straight afterwards can still give the old
     * list.
     */
    fun setBagObjects(
        callback: ResultCallback?,
        list: List<BagObject>,
        isMerge: Boolean,
    ) {
        isStale = false
        bagObjectsLiveData.postValue(list)
        emitCartUpdate(list, isMerge, callback)
    }

    /**
     * A null callback gets nothing; otherwise the callback runs on the main thread with the merge
     * flag and the list.
     */
    fun emitCartUpdate(bagObjects: List<BagObject>, isMerge: Boolean, callback: ResultCallback?) {
        if (callback != null) {
            CoroutineScope(Dispatchers.Main).launch(
                block = { SyncFailedCallbackCoroutine(isMerge, callback, bagObjects) }
            )
        }
    }

    /**
     * Reports an error through dispatchError, always with the merge flag false.
     */
    fun emitCartUpdateFor(
        callback: ResultCallback?,
        message: String,
        code: Int
    ) {
        dispatchError(code, message, callback, false)
    }
}

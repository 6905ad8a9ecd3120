/*
 * Keeps the local wishlist table in step with the user's saves and removals, keying rows by the
 * first five characters of a product number. Each add or remove launches a background coroutine on
 * the IO dispatcher, while a remote config flag read at construction decides whether rows are also
 * written or deleted locally. refreshItems prunes empty and duplicate rows and republishes the row
 * count through LiveData. Add and remove events are pushed onto a channel exposed as a flow, and
 * construction starts an observer coroutine on GlobalScope. sendWishListAnalytics fetches product
 * pages for the stored items plus one item and sends a single caller-built analytics event.
 */
package uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsEvent
import uk.co.ralvavio.nbrownapp.core.analytics.ProductItem
import uk.co.ralvavio.nbrownapp.database.RalvaVioDatabase
import uk.co.ralvavio.nbrownapp.database.WishListItem
import analytics.MPulseEvents
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.network.repositories.PageType
import uk.co.ralvavio.nbrownapp.network.repositories.ProductRepository
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistMarker
import analytics.FirebaseTracker

class WishListRepository(
    private val nbFirebaseAnalytics: FirebaseTracker = FirebaseTracker.getInstance(),
    private val productRepository: ProductRepository = ProductRepository(),
    remoteConfigService: RemoteConfigRepository = RemoteConfigRepository.instance
) {

    companion object {
        @JvmField var instance: WishListRepository? = null

        @JvmStatic
        fun getInstance(): WishListRepository = WishListRepositoryCompanion.getInstance()
        
        /**
         * The pattern is the product number with a trailing %, so any stored row whose key starts
         * with it counts as present.
         */
        fun hasItemWithSku5(productNumber: String) : Boolean {
            val wishlist = RalvaVioDatabase.database.wishListDao()
            val list = wishlist.findWishListItemsWithSku5Only("$productNumber%")
            return list.isNotEmpty()
        }
    }

    /**
     * The data source is created on the first read of state, not when the repository is built.
     */
    private val lazyState = lazy(WishListDataSourceProvider)

    val state: WishlistMarker get() = lazyState.value

    /**
     * Seeded from the table when the repository is built; afterwards only refreshItems updates it,
     * through setValue, which needs the main thread.
     */
    val itemCount = MutableLiveData(RalvaVioDatabase.database.wishListDao().getAll().size)

    /**
     * A default Channel has no buffer, so trySend succeeds only while a collector is waiting;
     * events sent with no active collector are dropped.
     */
    private val event = Channel<Pair<WishListAction, WishListItem>>()
    val eventFlow = event.receiveAsFlow()
    /**
     * Read once, so a config change takes effect only for a newly built repository.
     */
    private val useWishlistService = remoteConfigService.remoteConfig.getBoolean("feature_wishlist_service")

    init {
        GlobalScope.launch {
            ObserveWishListCoroutine(this@WishListRepository)(this)
        }
    }

    /**
     * With the flag off, the row is deleted here and a REMOVE event is sent. The remote coroutine
     * is launched either way, and breakout also runs refreshItems on the calling thread.
     */
    fun removeProduct(sku5: String, breakout: Boolean) {
        if (!useWishlistService) {
            deleteBySku5(sku5, true)
        }

        CoroutineScope(Dispatchers.IO).launch {
            RemoveItemByProductNumberCoroutine(sku5, this@WishListRepository)(this)
        }

        if (breakout) {
            refreshItems()
        }
    }

    fun deleteBySku5(sku5: String, breakout: Boolean): Boolean {
        // Rejecting an empty key stops the bare % pattern from matching, and deleting, every row.
        if (sku5.isEmpty()) return false
        
        val wishlist = RalvaVioDatabase.database.wishListDao()
        val list = wishlist.findWishListItemsWithSku5("$sku5%")
        wishlist.deleteBagItem(*list.toTypedArray())

        // Emit remove event
        if (breakout && list.isNotEmpty()) {
            // Only the first matched row travels with the event, even when several rows share the
            // prefix.
            event.trySend(Pair(WishListAction.REMOVE, list.first()))
        }

        return list.isNotEmpty()
    }

    /**
     * Removes rows with an empty sku5, then keeps the first item for each five-character key,
     * taken from sku5, else sku9, else sku7. For example, with 12345AB and 12345XY both keyed
     * 12345, the first is kept and a stored row for that key is deleted.
     */
    fun refreshItems(): List<WishListItem> {
        val wishlist = RalvaVioDatabase.database.wishListDao()
        val items = wishlist.getAll().toMutableList()
        val iterator = items.iterator()
        
        // Clean up items with empty SKU5
        while (iterator.hasNext()) {
            val current = iterator.next()
            if (current.sku5.isEmpty()) {
                wishlist.deleteBagItem(current)
                iterator.remove()
            }
        }

        var repeats = false
        val newItems: MutableList<WishListItem> = ArrayList()
        val sku5List: MutableList<String> = ArrayList()

        // Find and remove duplicate items
        items.forEach { item ->
            val sku5 = when {
                item.sku5.length >= 5 -> item.sku5.substring(0, 5)
                item.sku9.length >= 5 -> item.sku9.substring(0, 5)
                item.sku7.length >= 5 -> item.sku7.substring(0, 5)
                else -> null
            }
            
            when {
                // An item with no field of at least five characters gets a null key, so it is
                // neither kept nor deleted. It is missing from the returned list unless a
                // duplicate elsewhere forces the re-read.
                !sku5List.contains(sku5) && sku5 != null && sku5.isNotEmpty() -> {
                    newItems.add(item)
                    sku5List.add(sku5)
                }
                sku5 != null -> {
                    val items = wishlist.findWishListItemsWithSku5("$sku5%")
                    // Deletes the first stored row matching the key, not necessarily the item
                    // being iterated, or the item itself when no stored row matches.
                    wishlist.deleteBagItem(*items.take(1).ifEmpty { listOf(item) }.toTypedArray())
                    repeats = true
                }
            }
        }
        
        // After any deletion, newItems may not match the table, so the table is read again.
        if (repeats) {
            val all = wishlist.getAll()
            itemCount.value = all.size
            return all
        }
        
        itemCount.value = newItems.size
        return newItems
    }

    fun addProduct(sku5: String, sku7: String, sku9: String, priceStr: String?): Boolean {
        val newItem = WishListItem().apply {
            initProduct(sku5, sku7, sku9, CheckoutUtils.parseIntOrZero(priceStr))
        }
        
        // Checked before deleteBySku5 removes the old rows, so an ADD event goes out only for a
        // key that was not already saved.
        val alreadyExists = hasItemWithSku5(newItem.sku5)
        // Clearing existing rows first makes a re-add replace the entry instead of duplicating it;
        // the result is what addProduct returns.
        val deleted = deleteBySku5(newItem.sku5, false)
        val wishlist = RalvaVioDatabase.database.wishListDao()
        val priceInt = CheckoutUtils.parseIntOrZero(priceStr)
        
        if (!useWishlistService) {
            wishlist.put(newItem)
        }

        // Emit add event
        if (!alreadyExists) {
            event.trySend(Pair(WishListAction.ADD, newItem))
        }
        
        CoroutineScope(Dispatchers.IO).launch {
            UpdateWishListItemCoroutine(newItem, this@WishListRepository, priceInt)(this)
        }
        
        refreshItems()
        return deleted
    }

    fun toggleProduct(productNumber: String, sku7: String, sku9: String, priceStr: String?): Boolean {
        // A number shorter than five characters gives an empty key, which skips the lookup and is
        // added with an empty sku5.
        val pc = if (productNumber.length >= 5) productNumber.substring(0, 5) else ""
        return if (pc.isNotEmpty() && hasItemWithSku5(pc)) {
            removeProduct(pc, breakout = true)
            false
        } else {
            MPulseEvents.trackAddToSaved()
            addProduct(pc, sku7, sku9, priceStr)
            true
        }
    }

    suspend fun sendWishListAnalytics(
        wishListItem: WishListItem,
        onEvent: (String, Double, ProductItem) -> AnalyticsEvent
    ) {
        val items = RalvaVioDatabase.database.wishListDao().getAll() + wishListItem
        // distinctBy keeps the first occurrence, so when the item is already stored, the stored
        // copy is the one sent for lookup.
        val uniqueSet = items.distinctBy { it.sku5 }
        val sku5List = uniqueSet.map { it.sku5 }

        // Suspends until WishListMatchCallback resumes the continuation with the matched entries.
        val entryList = suspendCoroutine { continuation ->
            productRepository.fetchPage(
                sku5List, 
                WishListMatchCallback(uniqueSet, continuation), 
                PageType.WISHLIST, 
                null
            )
        }

        if (entryList.isEmpty()) return

        // If no entry equals the given item, the first entry describes the product instead.
        val entry = entryList.firstOrNull { it.wishlistItem == wishListItem } ?: entryList.first()
        val currency = entry.product.currencyCode ?: ""
        // value covers the whole wishlist, while productItem describes one entry with quantity 1;
        // entries priced 10 and 25 give 35.0.
        val value = entryList.sumOf { it.variant.price.toDouble() }
        val brandName = entry.product.brands?.firstOrNull() ?: ""
        
        val productItem = ProductItem(
            entry.wishlistItem.sku5,
            entry.product.productName ?: "",
            brandName,
            entry.variant.price.toDouble(),
            entry.variant.size ?: "",
            1
        )

        nbFirebaseAnalytics.trackAnalyticsEvent(
            onEvent.invoke(currency, value, productItem)
        )
    }
}

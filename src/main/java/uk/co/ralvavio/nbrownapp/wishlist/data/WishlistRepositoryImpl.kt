/*
 * Keeps a local snapshot of the wishlist in a state flow, copies it into a compat store reached
 * through the context, and calls the wishlist API to fetch, merge, add, remove and replace items.
 * On creation it restores a saved wishlist id, seeds an empty snapshot with it and fetches in the
 * background. Each login event merges the current wishlist into the account. Each change call
 * builds its request from the snapshot and hands the response to storeWishlist. storeWishlist
 * rejects non-success codes, replaces the snapshot, saves or clears the id by session type and
 * rebuilds the compat store. Failures are reported at debug severity, while cancellation is
 * rethrown.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data

import android.content.Context
import app.di.Result
import app.di.Success
import app.errors.CrashReportingService
import app.errors.Severity
import brand.BuildConfigService
import brand.BuildConfigServiceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import storage.AttestationStore
import storage.SharedPrefsStore
import uk.co.ralvavio.nbrownapp.auth.data.AccountStateHolder
import uk.co.ralvavio.nbrownapp.auth.data.AuthMarker
import uk.co.ralvavio.nbrownapp.auth.data.GuestSessionState
import uk.co.ralvavio.nbrownapp.auth.data.LoggedInAccount
import uk.co.ralvavio.nbrownapp.core.compat.WishlistCompat
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.utils.TextValue
import uk.co.ralvavio.nbrownapp.wishlist.data.requests.AddItemToWishlistRequest
import uk.co.ralvavio.nbrownapp.wishlist.data.requests.MergeWishlistsRequest
import uk.co.ralvavio.nbrownapp.wishlist.data.requests.RemoveItemFromWishlistRequest
import uk.co.ralvavio.nbrownapp.wishlist.data.requests.UpdateItemInWishlistRequest
import result.mapExceptionToResult
import kotlin.coroutines.cancellation.CancellationException

class WishlistRepositoryImpl(
    private val context: Context,
    private val authRepo: AuthMarker,
    private val crashReportingService: CrashReportingService,
    private val sharedPrefService: AttestationStore,
    private val wishlistService: WishlistApi,
    buildConfigService: BuildConfigService,
    coroutineScope: CoroutineScope
) : WishlistMarker {

    /**
     * Stays null until an id is restored or a response is stored. While it is null, removeItem and
     * replaceItem fail and addItems sends no wishlist id.
     */
    private val wishlistState: MutableStateFlow<WishlistSnapshot?> = MutableStateFlow(null)

    /**
     * Emits 0 while there is no snapshot, otherwise the number of items.
     */
    override val wishListCount: Flow<Int> = wishlistState.map { it?.items?.size ?: 0 }
    /**
     * Requires the injected service to be a BuildConfigServiceImpl, or the cast throws. The
     * version is sent as the site id on every request.
     */
    private val buildVersion = (buildConfigService as BuildConfigServiceImpl).config.version()

    init {
        val wishlistId = (sharedPrefService as SharedPrefsStore).prefs.getString("wishlistId", null) // Restores the wishlist id
        // The empty snapshot makes the id available to merges and additions before the fetch
        // returns, so containsItem is false until then.
        wishlistId?.let { id ->
            wishlistState.value = WishlistSnapshot(id, emptyList())
            // Fetch whilst not blocking the rest of the init block
            coroutineScope.launch {
                fetchWishlist(wishlistId = id)
            }
        }

        // When the authentication state changes, the wishlist may need retrieving for a possibly different user
        coroutineScope.launch {
            (authRepo as AccountStateHolder).accountState.collect {
                // On login, the wishlist held locally is merged into the account. With no snapshot
                // there is nothing to merge, and guest states do nothing.
                when (it) {
                    is LoggedInAccount -> wishlistState.value?.let { wishlist -> mergeWishlists(wishlist.id, it.accountRef) }
                    is GuestSessionState -> {}
                }
            }
        }
    }

    /**
     * Matches on sku5 alone, so any variant or quantity counts. Returns false when there is no
     * snapshot.
     */
    override fun containsItem(sku5: Sku5): Boolean {
        return wishlistState.value?.items?.findItem(sku5) != null
    }

    /**
     * Takes the id from preferences, not the snapshot. For a logged-in user, whose stored id is
     * written as null, getWishlist therefore receives null. Returns the remote items without
     * updating the snapshot, or an empty list after any reported failure.
     */
    override suspend fun fetchItems(): List<WishlistResponse.Item> {
        val wishlistId = (sharedPrefService as SharedPrefsStore).prefs.getString("wishlistId", null)

        try {
            val remoteWishList = wishlistService.getWishlist(wishlistId, buildVersion)

            if (remoteWishList.code.equals("SUCCESS", ignoreCase = true)) {
                return remoteWishList.items
            } else {
                throw Exception(remoteWishList.message)
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            crashReportingService.report(e, null, Severity.DEBUG)
        }
        return emptyList()
    }

    /**
     * Errors are only reported, including a non-success code raised by storeWishlist. Only
     * cancellation propagates to the caller.
     */
    internal suspend fun fetchWishlist(wishlistId: String) {
        try {
            val wishlistResponse = wishlistService.getWishlist(wishlistId, buildVersion)
            storeWishlist(wishlistResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            crashReportingService.report(e, null, Severity.DEBUG)
        }
    }

    /**
     * The server merges into targetWishlistId for the account, and the response replaces the
     * snapshot. If the account is still logged in when it is stored, the saved id is cleared.
     */
    private suspend fun mergeWishlists(targetWishlistId: String, accountRef: String) {
        try {
            val mergeRequest = MergeWishlistsRequest(
                accountRef = accountRef,
                siteId = buildVersion,
            )
            val wishlistResponse = wishlistService.mergeWishlists(targetWishlistId = targetWishlistId, mergeWishlistsRequest = mergeRequest)
            storeWishlist(wishlistResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            crashReportingService.report(e, null, Severity.DEBUG)
        }
    }

    override suspend fun addItems(items: List<Pair<TextValue, Int>>): Result<Unit, Exception> {
        // Each sku is split into a sku5 and an optional option code, and the Int becomes
        // offerNumber. For example, a Sku7 with quantity 2 gives its parent sku5, its own number
        // and 2. A Sku5 gives itself, null and the quantity.
        val addRequestItems = items.map { (sku57, quantity) ->
            AddItemToWishlistRequest.Product(
                sku5 = when (sku57) {
                    is Sku5 -> sku57
                    is Sku7 -> sku57.sku5
                },
                optionCode = when (sku57) {
                    is Sku5 -> null
                    is Sku7 -> sku57.number
                },
                offerNumber = quantity,
            )
        }

        try {
            // The id is null when there is no snapshot. The returned wishlistId is then stored, so
            // later calls reuse it.
            val addRequest = AddItemToWishlistRequest(
                wishlistId = wishlistState.value?.id,
                siteId = buildVersion,
                products = addRequestItems,
            )
            val wishlistResponse = wishlistService.addItemToWishlist(addRequest = addRequest)
            storeWishlist(wishlistResponse = wishlistResponse)
            return Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            crashReportingService.report(e, null, Severity.DEBUG)
            // The exception is converted rather than thrown, so callers receive a failed Result.
            return mapExceptionToResult(e)
        }
    }

    override suspend fun removeItem(sku: Sku5): Result<Unit, Exception> {
        try {
            // A missing snapshot or sku throws here, so it takes the same report-and-map path as
            // API errors.
            val wishlist = wishlistState.value ?: throw IllegalStateException("Wishlist is null")
            val item = wishlist.items.findItem(sku) ?: throw IllegalStateException("Sku5 (${sku.value}) was not found in the wishlist, so cannot be removed")
            // The stored variant number and quantity are sent along with the sku5, so the request
            // names the exact entry held in the snapshot.
            val removeFromWishlistRequest = RemoveItemFromWishlistRequest(
                siteId = buildVersion,
                sku5 = sku,
                productOptionNo = item.sku7?.number,
                offerNumber = item.quantity,
            )

            val wishlistResponse = wishlistService.removeItemFromWishlist(
                wishlistId = wishlist.id,
                removeFromWishlistRequest = removeFromWishlistRequest
            )
            storeWishlist(wishlistResponse = wishlistResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            crashReportingService.report(e, null, Severity.DEBUG)
            return mapExceptionToResult(e)
        }

        return Success(Unit)
    }

    override suspend fun replaceItem(sku: Sku5, newItem: Sku7): Result<Unit, Exception> {
        try {
            // require throws IllegalArgumentException, which the catch below turns into a failed
            // Result like the other errors.
            require(newItem.sku5 == sku) { "Sku5 version of ${newItem.value} (${newItem.sku5.value}) must match provided Sku5 (${sku.value})" }

            val wishlist = wishlistState.value ?: throw IllegalStateException("Wishlist is null")
            val oldItem = wishlist.items.findItem(sku) ?: throw IllegalStateException("Sku5 (${sku.value}) was not found in the wishlist, so cannot be replaced")

            // The old option code and quantity identify the entry, and newOptionCode is the
            // variant to switch to. The quantity is sent unchanged.
            val updateRequest = UpdateItemInWishlistRequest(
                siteId = buildVersion,
                sku5 = sku,
                offerNumber = oldItem.quantity,
                optionCode = oldItem.sku7?.number,
                newOptionCode = newItem.number,
            )
            val wishlistResponse = wishlistService.updateItemInWishlist(wishlistId = wishlist.id, updateItemInWishlistRequest = updateRequest)
            storeWishlist(wishlistResponse = wishlistResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            crashReportingService.report(e, null, Severity.DEBUG)
            return mapExceptionToResult(e)
        }

        return Success(Unit)
    }

    private fun storeWishlist(wishlistResponse: WishlistResponse) {
        // A non-success code throws with the server message before any state changes, so the
        // snapshot, stored id and compat store keep their previous contents.
        if (!wishlistResponse.code.equals("SUCCESS", ignoreCase = true)) throw Exception(wishlistResponse.message)

        val items = wishlistResponse.items.map { it.toWishlistItem() }
        val snapshot = WishlistSnapshot(wishlistResponse.wishlistId, items)
        wishlistState.value = snapshot
        // Only a guest session keeps the wishlist id locally
        when ((authRepo as AccountStateHolder).accountState.value) {
            is LoggedInAccount -> (sharedPrefService as SharedPrefsStore).writeString("wishlistId", null)
            is GuestSessionState -> (sharedPrefService as SharedPrefsStore).writeString("wishlistId", wishlistResponse.wishlistId)
        }

        // Requires the context to implement WishlistCompat. The compat store is cleared and then
        // refilled from this response's items, so it matches the new snapshot.
        val wishList = context as WishlistCompat
        wishList.clearWishlist()

        for (item in wishlistResponse.items) {
            val newItem = item.toWishlistItem()
            val productId = newItem.sku5.value
            // The Sku7 value is passed in the price argument, as the empty string when the entry
            // has no Sku7, and the quantity is passed as text.
            val price = newItem.sku7?.value ?: ""
            val amount = newItem.quantity.toString()

            wishList.addWishlistItem(productId, price, amount)
        }
    }

    /**
     * Returns the first entry with that sku5. If several variants share it, removeItem and
     * replaceItem act on that first one only.
     */
    private fun List<WishlistItem>.findItem(sku5: Sku5): WishlistItem? {
        return this.find { item -> item.sku5 == sku5 }
    }

}

/*
 * Holds the bag screen's LiveData state and starts each bag edit through repositories and callback
 * objects. The colour, size, quantity and removal edits raise isProgressVisible, set bagItems to
 * null, read isSignedIn once and hand the repository a callback built with this view model.
 * Quantity changes for signed-out users go to the local bag store instead of a cart. fetchBagItems
 * re-adds a list of items one index per call. Once the index passes the end, it posts any
 * pendingQuantity as an event and releases the progress and fetching flags.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import account.CustomerDetails
import androidx.fragment.app.FragmentActivity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout2.ApiCartEntry
import app.checkout2.BagProductRemoveObject
import app.checkout2.CheckoutCart
import app.delivery.promotion.PromotionDescriptionResponseEvent
import app.checkout2.PromoCodeRequest
import dispatch.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import ui.message.ApiFailObject
import ui.message.Event
import app.content.model.BagObject
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils as CheckoutHelper
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.ErrorPassThroughCallback
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.customer.CustomerDetailsRepositoryFactory
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutStep

class BagViewModel(
    val wishListItemHelper: WishListRepository,
    val cartRepository: CartRepository,
    val analyticsService: AnalyticsTracker,
    val dispatchers: AppDispatchers
) : ViewModel() {
    val isLoading = MutableLiveData(false)
    /**
     * Fields wrapped in Event carry one-off messages. setRefreshing writes null to promoError when
     * a refresh starts.
     */
    val promoError = MutableLiveData<Event<PromoCodeErrorEvent>?>()
    val isCheckoutEnabled = MutableLiveData(false)
    val isWishlistEmpty = MutableLiveData(false)
    val isBagEmpty = MutableLiveData(false)
    val deliveryMessage = MutableLiveData<Event<String>?>()
    val snackbarMessage = MutableLiveData<Event<String>?>()
    val subtotal = MutableLiveData<Event<PromoCodeRequest>?>()
    val totalPrice = MutableLiveData<Event<PromoCodeErrorEvent>?>()
    val promoMessage = MutableLiveData<String?>()
    val shouldShowDialog = MutableLiveData<Event<PromotionDescriptionResponseEvent>?>()
    val sizeLabel = MutableLiveData("")
    val colourLabel = MutableLiveData("")
    val isProgressVisible = MutableLiveData<Event<Boolean>?>()
    val deleteItemClicked = MutableLiveData<Event<Boolean>?>()
    val addedItemEvent = MutableLiveData<Event<ApiFailObject>?>()
    val isRefreshing = MutableLiveData(false)
    val isPromoApplied = MutableLiveData(false)
    val isSaveEnabled = MutableLiveData(false)
    val voucherResult = MutableLiveData<Event<ErrorCode>?>()

    /**
     * Set to null at the start of every colour, size, quantity and removal edit.
     */
    var bagItems: List<BagObject?>? = null
    var selectedItem: BagWishlistPageObject? = null
    var isUpdating = false
    /**
     * Copied at the start of each edit and passed to the repositories; in updateQuantity a false
     * value sends the change to the local bag.
     */
    var isSignedIn = false
    var pendingPromoRequest: PromoCodeRequest? = null
    var bagPayload: CustomerDetails? = null

    /**
     * fetchBagItems resets this to false once its index passes the last item.
     */
    var isFetchingBag = false
    /**
     * A String and Int pair. fetchBagItems nulls it at index 0; if it is set when the list ends,
     * it is posted as an INIT_FETCH_BAG failure event.
     */
    var pendingQuantity: Pair<String, Int>? = null
    /**
     * Shows progress, then fetches customer details through a repository from the factory.
     * onSessionReady goes to CustomerSessionCallback together with this view model.
     */
    fun refreshCustomerSession(onSessionReady: () -> Unit) {
        isProgressVisible.value = Event(true)
        CustomerDetailsRepositoryFactory.create()
            .getCustomerDetails(CustomerSessionCallback(this, onSessionReady), false)
    }

    /**
     * Runs ApplyPromoCodeCoroutine on the io dispatcher inside viewModelScope, so the work is tied
     * to this view model's lifetime. The three flags and the request are passed through unchanged.
     */
    fun claimPromoCode(claimCodeName: String, promoCodeRequest: PromoCodeRequest, clearCodeAfterError: Boolean, forceNetworkFetch: Boolean) {
        viewModelScope.launch(dispatchers.io) {
            ApplyPromoCodeCoroutine(claimCodeName, this@BagViewModel, clearCodeAfterError, promoCodeRequest, forceNetworkFetch).execute()
        }
    }

    /** Sends a promo code change to the cart; its outcome lands in the promo live data, which is set on the main thread. */
    suspend fun updateBag(request: PromoCodeRequest, context: Context) = withContext(dispatchers.main) { BagRequestCoroutine(request, this@BagViewModel, context) }

    /**
     * Returns before touching any state when the colour is unchanged. It looks up the bag entry by
     * sku7 in BagRepository's live bag and picks two variants: the one matching the entry's
     * current size and colour, and the one with the same size in newColour. Either variant is null
     * when the entry or its variant list is missing.
     */
    fun changeColour(itemChanged: BagWishlistPageObject, newColour: String, activity: FragmentActivity?) {
        if (itemChanged.colour == newColour) return

        isProgressVisible.value = Event(true)

        bagItems = null
        val bagRepo = BagRepository.getInstance()
        val bagItemSku = itemChanged.sku7
        val callback = ColourChangeCallback(this, itemChanged, newColour)
        val signedIn = isSignedIn

        val bagItemObj = bagRepo.bagObjectsLiveData.value?.firstOrNull {
            it?.sku7 == bagItemSku
        }

        val productVariants = bagItemObj?.productDetailsObject?.variants
        val currentVariant = if (bagItemObj != null && productVariants != null) {
            productVariants.firstOrNull {
                it.size == bagItemObj.bagPageObj?.size && it.colour == bagItemObj.bagPageObj?.colour
            }
        } else null

        // Example: an entry in size 12 Red moving to Blue passes the 12/Red variant as current and
        // 12/Blue as new.
        val newVariant = bagItemObj?.productDetailsObject?.variants?.firstOrNull {
            it.size == bagItemObj.bagPageObj?.size && it.colour == newColour
        }

        bagRepo.changeVariant(bagItemObj, currentVariant, newVariant, callback, signedIn, activity ?: return)
    }

    /**
     * The item's offerNumber is parsed by CheckoutHelper.parseIntOrZero. The resulting Int goes
     * both to cartRepository.addItem and to ItemDeleteCallback, which also carries onSuccess and
     * the item.
     */
    fun removeItem(itemChanged: BagWishlistPageObject, onSuccess: ((Boolean) -> Unit)?) {
        isProgressVisible.value = Event(true)

        bagItems = null
        val offerNumber = itemChanged.offerNumber
        val quantity = CheckoutHelper.parseIntOrZero(offerNumber)
        cartRepository.addItem(
            itemChanged.sku7,
            quantity,
            ItemDeleteCallback(onSuccess, this, itemChanged, quantity),
            isSignedIn,
            false
        )
    }

    /**
     * Finds the bag entry by sku7; when none matches, it fails through the callback with
     * GENERAL_ERROR and stops. Signed-out users get a local update. Signed-in users go to the mock
     * cart when isMockPdsEnvironment is set, and otherwise to the remote cart.
     */
    fun updateQuantity(quantity: Int, itemChanged: BagWishlistPageObject) {
        isProgressVisible.value = Event(true)

        bagItems = null
        val bagRepository = BagRepository.getInstance()
        val skuId = itemChanged.sku7
        val callback = QuantityChangeCallback(this, itemChanged, quantity)
        val isSignedIn = isSignedIn

        // A null bag list becomes empty here, so it ends in the GENERAL_ERROR branch instead of
        // throwing.
        val bagItem = bagRepository.bagObjectsLiveData.value.orEmpty().firstOrNull {
            it?.sku7 == skuId
        }

        if (bagItem == null) {
            callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
            return
        }

        // Guest bag: update the locally stored quantity and resync
        if (!isSignedIn) {
            LocalBagRepository.setQuantityOfProduct(skuId, quantity)
            val errorCallback = ErrorPassThroughCallback(callback, skuId)
            bagRepository.loadLocalBag(errorCallback, false)
            bagRepository.updateBagCount(false, null)
            return
        }

        if (BaseCheckoutRepository.isMockPdsEnvironment) {
            val cart = bagRepository.cartLiveData.value ?: return
            val sku = bagItem.sku7
            val offerNumber = bagItem.productDetailsObject?.offerNumber
            // The cart line combines the sku, the parsed offer number and the new quantity. The
            // mock repository updates the cart first; BagRepository.updateQuantity then applies it
            // with the callback.
            val cartLine = bagRepository.buildCartLineItem(
                sku,
                CheckoutHelper.parseIntOrZero(offerNumber),
                quantity
            )
            bagRepository.mockCartRepository.updateItemQuantity(cart, cartLine)
            bagRepository.updateQuantity(bagItem, quantity, cart, callback)
        } else {
            // This runs in a new CoroutineScope on Dispatchers.IO, outside viewModelScope, so
            // clearing the view model does not cancel the request.
            CoroutineScope(Dispatchers.IO).launch {
                val line = bagRepository.buildCartLineItem(skuId, CheckoutHelper.parseIntOrZero(bagItem.productDetailsObject?.offerNumber), quantity)
                bagRepository.remoteCartRepository.addItemToBag(bagRepository.getCartId(), line, object : ResultCallback {
                    // The response is cast to CheckoutCart and applied through applyCart with
                    // true; a failure goes straight to the quantity callback.
                    override fun onSuccess(data: Any?) = bagRepository.applyCart(callback, data as CheckoutCart, true)
                    override fun onError(status: Int, message: String) = callback.onError(status, message)
                })

            }
        }
    }

    /**
     * Mirrors changeColour but reads the entry from cartRepository and keeps the colour fixed. The
     * new variant has newSize and the entry's current colour. Example: 12 Red changed to 14 passes
     * the 12/Red and 14/Red variants.
     */
    fun changeSize(itemChanged: BagWishlistPageObject, newSize: String, activity: FragmentActivity?) {
        if (itemChanged.size == newSize) return

        isProgressVisible.value = Event(true)

        bagItems = null
        val sku7 = itemChanged.sku7
        val callback = SizeChangeCallback(this, itemChanged, newSize)
        val signedIn = isSignedIn
        val bagObject = cartRepository.bagObjectsLiveData.value?.find { it?.sku7 == sku7}

        // Find current and new size variants
        val currentSizeVariant = bagObject?.productDetailsObject?.variants?.find {
            it.size == bagObject.bagPageObj?.size &&
                    it.colour == bagObject.bagPageObj?.colour
        }

        val newSizeVariant = bagObject?.productDetailsObject?.variants?.find {
            it.size == newSize &&
                    it.colour == bagObject.bagPageObj?.colour
        }

        cartRepository.changeVariant(bagObject, currentSizeVariant, newSizeVariant, callback, signedIn, activity ?: return)
    }

    /**
     * Re-adds the items one index per call. Below items.size, it adds that item by sku7 and
     * bosOfferCode as signed in, passing RemoveFromBagCallback wrapped around a
     * UnitPriceCheckLambda that holds the list and index, and returns. Example: with two items,
     * calls at 0 and 1 add them, and a call at 2 takes the finishing branch. An empty list goes
     * straight to that branch.
     */
    fun fetchBagItems(items: ArrayList<BagProductRemoveObject>, offerItems: ArrayList<ApiCartEntry>, index: Int, unitPriceUpdated: (ArrayList<ApiCartEntry>) -> Unit) {
        // Clearing here stops a value left from an earlier run from being reported at the end of
        // this one.
        if (index == 0) {
            pendingQuantity = null
        }

        if (index < items.size) {
            val item = items[index]
            val nextItem = UnitPriceCheckLambda(this, items, offerItems, index, unitPriceUpdated)
            cartRepository.addItem(
                item.sku7,
                item.bosOfferCode,
                RemoveFromBagCallback(nextItem, item),
                true,
                false
            )
            return
        } else {
            // postValue lets this finishing branch run from any thread. The pair's Int becomes the
            // failure object's number.
            pendingQuantity?.let {
                val apiFailObject = ApiFailObject(
                    CheckoutStep.INIT_FETCH_BAG.ordinal,
                    it.first,
                    it.second.toInt(),
                    true
                )
                addedItemEvent.postValue(Event(apiFailObject))
            }

            isFetchingBag = false
            isProgressVisible.postValue(Event(false))
            // viewModelScope runs the result handler on the main dispatcher, with all collected
            // offer items.
            viewModelScope.launch {
                unitPriceUpdated(offerItems)
            }

            return
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setRefreshing(refreshing: Boolean) {
        isRefreshing.value = refreshing
        if (refreshing) promoError.value = null
    }
}

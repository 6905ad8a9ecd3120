/*
 * Runs the checkout screen's state. initCheckout starts the customer, delivery-details, address
 * and bag requests on the IO dispatcher, and tracks each one by its CheckoutStep ordinal in the
 * inherited result map. Once the cart is known, refreshCheckout picks home delivery or
 * click-and-collect and sends the matching update request. Results reach the screen through
 * LiveData fields, many of them backed by the SavedStateHandle, and saveState writes the rest back
 * into the handle. The companion helpers turn bag and customer data into analytics parameters,
 * request strings and flags.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import uk.co.ralvavio.nbrownapp.core.analytics.DeliveryOption as ShippingMethod
import uk.co.ralvavio.nbrownapp.core.analytics.DeliveryType as ShippingTier
import android.os.Bundle
import androidx.core.text.toHtml
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import credit2.AccountStatus
import app.status.MultipleApiResult
import app.status.ApiStatus
import apistate.MultipleApiViewModel
import app.brand.BrandHelper
import app.clickcollect.model.ClickAndCollectViewModel
import app.clickcollect.model.DeliveryOptionsViewModel
import app.clickcollect.model.ClickAndCollectSearchResult as StoreSearchResult
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import account.CustomerDetails
import app.constants.DeliveryType
import app.delivery.promotion.DeliverySubscriptionInfoResponse
import app.delivery.promotion.DeliverySubscriptionInfoRequest
import ui.message.ApiFailObject
import ui.message.Event
import ui.message.SnackbarMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.content.model.AnalyticsErrorLogger
import app.checkout2.ClickToCollectAddress as Address
import app.content.model.BagObject as BagItem
import app.config.FeatureFlags
import app.checkout2.ClickToCollectRequest
import app.checkout2.DeliverySpeedRequest
import uk.co.ralvavio.nbrownapp.database.BagItem as SavedBagItem
import app.checkout2.ServicePeriod
import app.address.format.AddressFormatter
import app.ui.components.TextOrResource as UiText
import analytics.AnalyticsProvider
import analytics.FirebaseTracker
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.ErrorType
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.objects.checkout.CheckoutDeliveryResponse
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.network.repositories.address.AddressRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagRepository
import java.math.BigDecimal
import app.checkout2.BagProductRemoveObject
import prilarex.PrilaRex
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * The SavedStateHandle goes to MultipleApiViewModel, whose multipleApiResultMap and setApiStatus
 * keep a status for each step, keyed by CheckoutStep ordinal. The class also keeps the handle as
 * `state` so the LiveData fields below can be created from it.
 */
class CheckoutViewModel(val state: SavedStateHandle) : MultipleApiViewModel(state) {

    companion object {
        const val DEFAULT_INDEX = 0

        // Logs the "add_shipping_info" analytics event for the delivery option currently on the bag
        @JvmStatic
        fun trackAddShippingInfo(vm: CheckoutViewModel) {
            // Takes the shared bag repository as the source of the total, the items and the chosen
            // delivery option; a null total is logged with a value of 0.0.
            val shippingDetails = vm.bagRepository
            var itemBundles: Collection<Bundle>? = null
            val totalPrice = shippingDetails.getTotalPrice(null, true) ?: BigDecimal.ZERO
            val deliveryOption = shippingDetails.getCartSummary()
            // Without a cart summary no event is logged at all, even when the bag holds items.
            if (deliveryOption != null) {
                val tracker = AnalyticsProvider.getInstance()
                val items = shippingDetails.bagObjectsLiveData.value
                // The items parameter is added only when the bag LiveData already holds a list, so
                // an unloaded bag still gives an event with currency, value and tier.
                if (items != null) {
                    itemBundles = FirebaseTracker.toItemBundles(items)
                }
                val params = ParametersBuilder()
                params.param("currency", BrandHelper.getCurrencyCode())
                params.param("value", totalPrice.toDouble())
                if (itemBundles != null) {
                    params.param(FirebaseAnalytics.Param.ITEMS, itemBundles.toTypedArray())
                }
                // A click-and-collect summary wins over its deliveryType. Otherwise EXPRESS is
                // reported as the next-day tier, and a null or unlisted type falls back to the
                // standard tier.
                val shippingTier = if (deliveryOption.isCC) {
                    ShippingTier.DELIVERY_TYPE_CC.value
                } else {
                    when (deliveryOption.deliveryType) {
                        DeliveryType.STANDARD -> ShippingTier.DELIVERY_TYPE_STANDARD.value
                        DeliveryType.EXPRESS -> ShippingTier.DELIVERY_TYPE_NEXT_DAY.value
                        DeliveryType.NOM -> ShippingTier.DELIVERY_TYPE_NOM.value
                        else -> ShippingTier.DELIVERY_TYPE_STANDARD.value
                    }
                }
                params.param("shipping_tier", shippingTier)
                tracker.logEvent(params.bundle, "add_shipping_info")
            }
        }

        @JvmStatic
        fun postClickAndCollectSearch(
            vm: CheckoutViewModel,
            useMyLocation: Boolean,
            latitude: Double?,
            longitude: Double?,
            postcode: String?,
            stores: List<*>?
        ) {
            // Writes useMyLocation straight onto the shared click-and-collect state before
            // posting, so observers of the result see the matching flag.
            val clickAndCollect = vm.clickAndCollectState
            clickAndCollect.useMyLocation = useMyLocation
            // A null postcode becomes an empty string, and a null store list becomes an empty
            // list; elements that are not PrilaRex are dropped. For example, a list holding two
            // PrilaRex values and one other object gives a result with two stores.
            val result = StoreSearchResult(latitude, longitude, postcode ?: "", stores?.filterIsInstance<PrilaRex>() ?: emptyList())
            // postValue lets this be called from a background thread; the result is wrapped in an
            // Event before it is posted.
            clickAndCollect.storeSearchResult.postValue(Event(result))
        }

        @JvmStatic
        fun formatExpiry(expiry: String): String {
            // Turns year-month-day text into day/month/year text. Any input that fails to parse,
            // such as an empty string or a different layout, is returned unchanged rather than
            // throwing.
            return try {
                val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                val date = LocalDate.parse(expiry, inputFormatter)
                val outputFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                date.format(outputFormatter)
            } catch (e: DateTimeParseException) {
                expiry
            }
        }

        @JvmStatic
        fun getDeliveryLabel(isQuickCheckout: Boolean): String {
            // Quick checkout always gets the plain brand tagline. The " Delivery" suffix is added
            // only for the brand code "DAL" outside quick checkout.
            return when (isQuickCheckout) {
                true -> BrandHelper.getBrandTagline()
                else -> when (BrandHelper.getCurrentBrandCode() == "DAL") {
                    true -> BrandHelper.getBrandTagline() + " Delivery"
                    else -> BrandHelper.getBrandTagline()
                }
            }
        }

        @JvmStatic
        fun toStatusString(status: ServicePeriod?): String {
            // AM and PM are sent by name, NO as "NA", and null or any other value as an empty
            // string.
            return when (status) {
                ServicePeriod.AM,
                ServicePeriod.PM, -> status.name
                ServicePeriod.NO -> "NA"
                else -> ""
            }
        }

        @JvmStatic
        fun hasPaymentDetails(customerDetails: CustomerDetails): Boolean {
            // Uses only the expiry check, unlike hasDeliverySubscription, which also looks at
            // status through CheckoutUtils.isExpired.
            return customerDetails.pandpStatusCode != AccountStatus.NOT_TAKEN.value &&
                !CheckoutUtils.isExpired(null, customerDetails.pandpEndDate)
        }

        // Remote flag for the unlimited delivery banner
        @JvmStatic
        fun isUnlimitedDeliveryBannerEnabled(): Boolean {
            // Reads the remote config value on every call, so a refreshed config takes effect on
            // the next delivery update; updateDeliveryOption reads it only for position 0.
            return RepositoryAccessor.repository
                .remoteConfig.getBoolean("feature_checkout_unlimited_delivery_banner")
        }
    }

    /**
     * Shared singletons; the CMS checkout content is read once, when the view model is created.
     */
    val bagRepository = BagRepository.getInstance()
    val addressRepository = AddressRepository.getInstance()
    val cmsSettings = CmsContentRepositoryProvider.getInstance()
        .contentData.checkoutContent

    /**
     * Each of these handle-backed fields uses the same key that saveState writes back, for example
     * "paymentBtnEnabled" for paymentButtonEnabled, so the values survive re-creation.
     */
    val deliveryAddress = state.getLiveData<String>("deliveryAddress")
    val paymentButtonEnabled = state.getLiveData("paymentBtnEnabled", false)

    val checkoutTotalPrice = state.getLiveData<String>("checkoutTotalPrice")
    /**
     * Not kept in the handle; it starts empty on every new instance.
     */
    val postcodeInput = MutableLiveData("")

    /**
     * isDelivery and isClickAndCollect both start false. The select methods set only their own
     * flag to true and never clear the other, so both can be true at once; refreshCheckout then
     * favours delivery.
     */
    val isDelivery = state.getLiveData("isDelivery", false)

    val isClickAndCollect = state.getLiveData("isClickAndCollect", false)
    /**
     * Both helper view models get this view model's handle. saveState writes their fields through
     * their savedState, under "delivery_" and "cc_" keys.
     */
    val deliveryState = DeliveryOptionsViewModel(state)
    val clickAndCollectState = ClickAndCollectViewModel(state)

    val isErrorBoxVisible = state.getLiveData("isErrorBoxVisible", false)

    val navigationEvent = MutableLiveData<Any>()
    val deliverySuccessEvent = MutableLiveData<Event<Boolean>>()
    /** A delivery or collection update's outcome for the screen: its ApiFailObject on failure. */
    val updateEvent = MutableLiveData<Event<Any>>()
    /**
     * Set to true when a request starts and to false by refreshCheckout, by a nominated request
     * with no date and by a missing delivery address.
     */
    val loadingState = MutableLiveData<Event<Boolean>>()
    /**
     * Carries a snackbar with its text and an error code, posted so it can be raised off the main
     * thread.
     */
    val errorEvent = MutableLiveData<Event<SnackbarMessage>>()

    val selectedPaymentOption = MutableLiveData<Any>()
    val shippingUpdates = MutableLiveData<Any>()
    val paymentUpdates = MutableLiveData<Any>()
    val customerDetails = MutableLiveData<CustomerDetails>()
    val pendingAction = MutableLiveData<Any>()
    /**
     * The response is paired with the showLoading flag of the call that produced or re-posted it;
     * loadDeliverySubscriptionInfo treats a stored response as a cache.
     */
    val deliverySubscriptionInfo = MutableLiveData<Pair<DeliverySubscriptionInfoResponse, Boolean>>()
    /** The delivery options the delivery-details service returned; null after a failed load. */
    val cartDeliveryOption = MutableLiveData<CheckoutDeliveryResponse?>()

    // Bag contents captured before the bag is fetched, re-added one by one afterwards
    var bagItemsToRestore: ArrayList<SavedBagItem>? = null

    // First error met while re-adding bag items: message and error code
    var restoreState: Pair<String, Int>? = null

    /** False once the checkout's initial results have all settled and been checked. */
    val cartChecked = MutableLiveData<Event<Boolean>>()

    /** The cart's entries as the checkout last showed them, to tell the customer what changed since. */
    var previousCartEntries: List<app.checkout2.ApiCartEntry>? = null

    /** Starts the initial requests again; with keepResults the ones that succeeded are kept. */
    fun refresh(keepResults: Boolean) = initCheckout(keepResults)

    /** Shows the checked cart: the screen's state is refreshed from it, with the delivery address when asked. */
    fun setCartState(position: Int, updateAddress: Boolean) = refreshCheckout(position, updateAddress)

    /**
     * Hides the loader first. Position 0 means the mode is chosen here: click-and-collect if that
     * flag is already true, otherwise delivery. For example, position 0 with both flags false
     * calls selectDelivery, which sets isDelivery, and then updateDeliveryOption(0) runs.
     */
    fun refreshCheckout(position: Int, updateAddress: Boolean) {
        loadingState.value = Event(false)
        if (updateAddress) {
            // Replaces the shown address with the bag's delivery address text only when
            // updateAddress is true; otherwise the previous text stays.
            val address = bagRepository.getDeliveryAddressText(false)
            deliveryAddress.value = address
        }
        val clickAndCollect = isClickAndCollect
        if (position == 0) {
            if (clickAndCollect.value == true) {
                selectClickAndCollect()
            } else {
                selectDelivery()
            }
        }
        // Delivery is checked before click-and-collect, so with both flags true only the delivery
        // option is updated. With neither flag true nothing is sent.
        if (isDelivery.value == true) {
            updateDeliveryOption(position)
        } else if (clickAndCollect.value == true) {
            updateCollectionStore(position)
        }
    }

    /**
     * Returns the first bag item whose sku7 FeatureFlags marks as a delivery-subscription SKU. It
     * returns null when the bag is not loaded, is empty, or holds no such item.
     */
    fun findDeliverySubscriptionItem(): BagItem? {
        val bag = bagRepository.bagObjectsLiveData.value
        if (bag != null) {
            val items = bag
            if (items != null) {
                for (item in items) {
                    if (FeatureFlags.isDeliverySubscriptionSku(item.sku7)) {
                        return item
                    }
                }
            }
        }
        return null
    }

    fun loadDeliverySubscriptionInfo(showLoading: Boolean) {
        val subscriptionInfo = deliverySubscriptionInfo
        // A stored response is re-posted with the new showLoading value, and no request is made.
        // setValue is used here, so this path needs the main thread.
        val info = subscriptionInfo.value?.first
        if (info != null) {
            subscriptionInfo.value = Pair(info, showLoading)
            return
        }
        val customer = customerDetails
        val websiteIdentifier = customer.value?.accountTradingTitleId
        val status = customer.value?.pandpStatusCode
        val expiry = customer.value?.pandpEndDate
        // Only the literal "NOT_TAKEN" selects "NONDS". A missing customer or status gives "DS".
        val subscriptionType = if (status == "NOT_TAKEN") "NONDS" else "DS"
        val products = bagRepository.getItemKeys()
        // The request needs a non-empty website identifier. Without one, a non-fatal error is
        // logged, and a general-error snackbar appears only when the caller asked for loading
        // feedback.
        if (websiteIdentifier != null && websiteIdentifier.isNotEmpty()) {
            if (showLoading) {
                loadingState.postValue(Event(true))
            }
            // A null or empty expiry is sent as null. Otherwise it goes through formatExpiry, so
            // unparseable text is sent as it was stored.
            val expiryDate = if (expiry != null && expiry.isNotEmpty()) formatExpiry(expiry) else null
            val request = DeliverySubscriptionInfoRequest(websiteIdentifier, products, subscriptionType, expiryDate)
            // The request runs in LoadDeliverySubscriptionInfo on the IO dispatcher, with
            // showLoading passed along for its result handling.
            viewModelScope.launch(
                Dispatchers.IO,
                block = { LoadDeliverySubscriptionInfo(request, showLoading, this@CheckoutViewModel)() }
            )
        } else {
            val message = "get DeliverySubscriptionInfo - missing websiteIdentifier, " + AnalyticsErrorLogger.describeContext()
            AnalyticsErrorLogger.logNonFatal("promo_details_service_error", "Error", Exception(message))
            if (showLoading) {
                val error = ErrorType.GENERAL_ERROR
                val snackbar = SnackbarMessage(UiText(error.message), error.code)
                errorEvent.postValue(Event(snackbar))
            }
        }
    }

    // Starts every initial request that has not succeeded yet
    fun initCheckout(keepResults: Boolean) {
        val results = multipleApiResultMap
        // With keepResults false the whole map is cleared, so all four steps start again. With
        // true, only steps whose last status is not SUCCESS are restarted, including those still
        // IN_PROGRESS.
        if (!keepResults) {
            results.clear()
        }
        val customerStep = CheckoutStep.INIT_CUSTOMER_DETAILS
        val success = ApiStatus.SUCCESS
        // Each step is marked IN_PROGRESS before its coroutine is launched, so the status map
        // shows it as pending from the moment it starts.
        if (results[customerStep.ordinal]?.status != success) {
            loadingState.value = Event(true)
            setApiStatus(customerStep.ordinal, MultipleApiResult(ApiStatus.IN_PROGRESS))
            viewModelScope.launch(Dispatchers.IO, block = { CustomerLoadCoroutine(this@CheckoutViewModel)(this) })
        }
        if (results[CheckoutStep.INIT_DELIVERY_DETAILS.ordinal]?.status != success) {
            // loadDeliveryDetails(true) sets its own loading flag and in-progress status.
            loadDeliveryDetails(true)
        }
        val addressStep = CheckoutStep.INIT_ADDRESS
        if (results[addressStep.ordinal]?.status != success) {
            loadingState.value = Event(true)
            setApiStatus(addressStep.ordinal, MultipleApiResult(ApiStatus.IN_PROGRESS))
            viewModelScope.launch(Dispatchers.IO, block = { AddressLoadCoroutine(this@CheckoutViewModel)(this) })
        }
        val bagStep = CheckoutStep.INIT_FETCH_BAG
        if (results[bagStep.ordinal]?.status != success) {
            // Takes a snapshot of the locally saved bag items whenever the fetch-bag step has not
            // succeeded, even when the fetch below is then skipped.
            bagItemsToRestore = ArrayList(LocalBagRepository.getAndSanitiseBagItems())
            val bag = bagRepository.bagObjectsLiveData
            // A bag that is already loaded and non-empty marks the step SUCCESS without a request.
            // The return is safe only because this is the last step. A null or empty list falls
            // through to a full fetch.
            if (bag.value != null) {
                val items = bag.value
                if (items != null && !items.isEmpty()) {
                    setApiStatus(bagStep.ordinal, MultipleApiResult(success))
                    return
                }
            }
            loadingState.value = Event(true)
            setApiStatus(bagStep.ordinal, MultipleApiResult(ApiStatus.IN_PROGRESS))
            viewModelScope.launch(Dispatchers.IO, block = { FetchBagCoroutine(this@CheckoutViewModel)() })
        }
    }

    fun loadDeliveryDetails(markInProgress: Boolean) {
        loadingState.value = Event(true)
        // With markInProgress false, the delivery details are reloaded without touching the step's
        // status. The same flag is passed on to RefreshApiResultCoroutine.
        if (markInProgress) {
            setApiStatus(CheckoutStep.INIT_DELIVERY_DETAILS.ordinal, MultipleApiResult(ApiStatus.IN_PROGRESS))
        }
        viewModelScope.launch(Dispatchers.IO, block = { RefreshApiResultCoroutine(this@CheckoutViewModel, markInProgress)() })
    }

    fun hasDeliverySubscription(customer: CustomerDetails?): Boolean {
        // A null customer, a NOT_TAKEN status or an expired subscription falls back to the bag
        // check. Unlike hasPaymentDetails, the status code is passed to isExpired.
        if (customer != null && customer.pandpStatusCode != AccountStatus.NOT_TAKEN.value &&
            !CheckoutUtils.isExpired(customer.pandpStatusCode, customer.pandpEndDate)
        ) {
            return true
        }
        return findDeliverySubscriptionItem() != null
    }

    fun updateSubscriptionItem(item: BagItem, info: DeliverySubscriptionInfoResponse) {
        val bag = bagRepository.bagObjectsLiveData.value
        // isOnlyItem is true only when the loaded bag holds exactly one item; it goes to the
        // callback along with the info and the item.
        var isOnlyItem = false
        if (bag != null) {
            val items = bag
            if (items != null && items.size == 1) {
                isOnlyItem = true
            }
        }
        // Sends the item again to the remote cart with its sku7, its offer value (null when the
        // item has no apiCartObj) and its quantity.
        bagRepository.remoteCartRepository.addItemToBag(
            bagRepository.getCartId(), bagRepository.buildCartLineItem(item.sku7, item.apiCartObj?.bosOfferIntegerValue,
            item.quantity),
            SubscriptionItemUpdateCallback(info, this, isOnlyItem, item)
        )
    }

    // Re-adds the saved items one at a time, then refreshes the bag
    fun restoreBagItems(index: Int, items: ArrayList<SavedBagItem>) {
        // Starting again from index 0 drops any error recorded by an earlier restore run.
        if (index == 0) {
            restoreState = null
        }
        // Each call sends a single item, in list order. The callback receives a
        // RestoreNextBagItemAction that holds the list and the current index.
        if (index < items.size) {
            val item = items[index]
            val next = RestoreNextBagItemAction(this, items, index)
            bagRepository.remoteCartRepository.addItemToBag(bagRepository.getCartId(), bagRepository.buildCartLineItem(item.sku7, item.offerNumber, item.quantities), BagItemRestoreCallback(next))
        } else {
            // Past the last index, the first recorded error marks the fetch-bag step FAIL, with
            // its message and code. The bag is refreshed either way.
            val error = restoreState
            if (error != null) {
                val message = error.first
                val code = error.second
                val bagStep = CheckoutStep.INIT_FETCH_BAG
                val apiError = ApiFailObject(bagStep.ordinal, message, code, true)
                setApiStatus(bagStep.ordinal, MultipleApiResult(ApiStatus.FAIL, apiError))
            }
            // Launched without a dispatcher, so RefreshBagTask runs on viewModelScope's main
            // dispatcher.
            viewModelScope.launch(block = RefreshBagTask(this))
        }
    }

    // Writes the screen state into the saved state handles
    fun saveState() {
        // The whole step-status map is stored, so keepResults can skip finished steps after
        // re-creation.
        stateHandle.set("multipleApiResultMap", multipleApiResultMap)
        val delivery = deliveryState
        val deliveryHandle = delivery.savedState
        deliveryHandle.set("delivery_deliveryFeatureSubText", delivery.deliveryFeatureSubText.value)
        deliveryHandle.set("delivery_itemNotEligibleMsg", delivery.itemNotEligibleMsg.value)
        deliveryHandle.set("delivery_showSplitBag", delivery.showSplitBag.value)
        deliveryHandle.set("delivery_deliveryOptions", delivery.deliveryOptions)
        deliveryHandle.set("delivery_selectedDeliveryPosition", delivery.selectedDeliveryPosition)
        deliveryHandle.set("delivery_selectedDeliveryOption", delivery.selectedDeliveryOption)
        val clickAndCollect = clickAndCollectState
        val clickAndCollectHandle = clickAndCollect.savedState
        clickAndCollectHandle.set("cc_featureAvailable", clickAndCollect.featureAvailable.value)
        clickAndCollectHandle.set("cc_featureSubText", clickAndCollect.featureSubText.value)
        clickAndCollectHandle.set("cc_postcodeSearchInput", clickAndCollect.postcodeSearchInput.value)
        val resultFor = clickAndCollect.searchResults.value
        // The search-results text is stored as HTML; a null value is stored as null.
        val resultForHtml = resultFor?.toHtml()
        clickAndCollectHandle.set("cc_resultFor", resultForHtml)
        clickAndCollectHandle.set("cc_noResultFound", clickAndCollect.noResultFound.value)
        clickAndCollectHandle.set("cc_resultPostCode", clickAndCollect.resultPostCode.value)
        clickAndCollectHandle.set("cc_searchResult", clickAndCollect.searchResult)
        clickAndCollectHandle.set("cc_mapDetailsShopName", clickAndCollect.mapDetailsShopName.value)
        clickAndCollectHandle.set("cc_mapDetailsDistanceMiles", clickAndCollect.mapDetailsDistanceMiles.value)
        clickAndCollectHandle.set("cc_mapDetailsFullAddress", clickAndCollect.mapDetailsFullAddress.value)
        clickAndCollectHandle.set(
            "cc_mapDetailsOpeningDateTimeDisplay",
            clickAndCollect.mapDetailsOpeningDateTimeDisplay.value
        )
        clickAndCollectHandle.set("cc_mapDetailsOpeningTimeRead", clickAndCollect.mapDetailsOpeningTimeRead.value)
        clickAndCollectHandle.set("cc_mapDetailsIconText", clickAndCollect.mapDetailsIconText.value)
        clickAndCollectHandle.set("cc_tabSelectedPos", clickAndCollect.tabSelectedPos.value)
        clickAndCollectHandle.set("cc_useMyLocation", clickAndCollect.useMyLocation)
        clickAndCollectHandle.set("cc_selectedAddress", clickAndCollect.selectedAddress)
        clickAndCollectHandle.set("cc_selectedShopId", clickAndCollect.selectedShopId)
        clickAndCollectHandle.set("cc_tryAnotherPostcode", clickAndCollect.tryAnotherPostcode.value)
        clickAndCollectHandle.set("cc_enterPostcodeTitle", clickAndCollect.enterPostcodeTitle.value)
        clickAndCollectHandle.set("cc_enterPostcodeError", clickAndCollect.enterPostcodeError.value)
        clickAndCollectHandle.set("cc_autoSearchAlready", clickAndCollect.autoSearchAlready.value)
        // The handle-backed fields are written under the same keys they were created with.
        state.set("deliveryAddress", deliveryAddress.value)
        state.set("paymentBtnEnabled", paymentButtonEnabled.value)
        state.set("checkoutTotalPrice", checkoutTotalPrice.value)
        state.set("isDelivery", isDelivery.value)
        state.set("isClickAndCollect", isClickAndCollect.value)
        state.set("isErrorBoxVisible", isErrorBoxVisible.value)
    }

    /** Searches the collection points near a location; the result is posted as the store search result. */
    fun compileCollectionPointsResults(lat: Double, lng: Double, resultFor: String, emptyResultMsg: String) {
        // Called directly rather than launched, so it starts on the caller's thread.
        SearchCollectionPointsLambda(lat, lng, this, resultFor, emptyResultMsg)()
    }

    fun updateCollectionStore(position: Int) {
        loadingState.value = Event(true)
        val clickAndCollect = clickAndCollectState
        // Only line1, line2 and postcode of the selected address are used. line2 is sent as the
        // town, the second address line is always empty, and any missing value becomes an empty
        // string.
        val selectedAddress = clickAndCollect.selectedAddress
        val addressLine1 = selectedAddress?.line1 ?: ""
        val town = selectedAddress?.line2 ?: ""
        val postcode = selectedAddress?.postcode ?: ""
        val address = Address(addressLine1 = addressLine1, addressLine2 = "", town = town, postcode = postcode)
        val bagId = bagRepository.sessionId
        val shopId = clickAndCollect.selectedShopId ?: ""
        // The shop name is taken from the map details currently shown, not from the search result.
        val shopName = clickAndCollect.mapDetailsShopName.value ?: ""
        val request = ClickToCollectRequest(bagId, shopId, shopName, address)
        // ClickAndCollectUpdateCoroutine gets the request and the position on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO, block = { ClickAndCollectUpdateCoroutine(this@CheckoutViewModel, request, position)() })
    }

    fun updateDeliveryOption(position: Int) {
        val loading = loadingState
        var hasPremiumDeliverySelected = true
        val delivery = deliveryState
        // Position 1 skips the request and posts success when the bag's summary is home delivery,
        // is not NOM, and already has the selected type. Only when the request goes ahead is
        // loading shown. Position 0 always shows loading, and other positions never do.
        if (position != 0) {
            if (position == 1) {
                val currentOption = bagRepository.getCartSummary()
                if (currentOption != null && !currentOption.isCC) {
                    if (delivery.selectedDeliveryOption?.deliveryType != null) {
                        if (bagRepository.getCartSummary()?.deliveryType != DeliveryType.NOM) {
                            val currentType = bagRepository.getCartSummary()?.deliveryType
                            // The chosen option is already applied to the bag
                            if (currentType == delivery.selectedDeliveryOption?.deliveryType) {
                                deliverySuccessEvent.postValue(Event(true))
                                return
                            }
                        }
                    }
                }
                loading.value = Event(true)
            }
        } else {
            loading.value = Event(true)
        }
        val selectedOption = delivery.selectedDeliveryOption
        var nominatedDate = ""
        val request: DeliverySpeedRequest
        // For position 0, hasPremiumDeliverySelected stays true only when the cart has nominated
        // delivery or express selected; a missing cart counts as not selected.
        if (position == 0) {
            val bag = bagRepository.cartLiveData.value
            if (bag?.nominatedDeliveryDetails?.nominatedDeliverySelected != true) {
                if (bag != null) {
                    if (bag.expressDeliveryDetails?.expressSelected != true) {
                        hasPremiumDeliverySelected = false
                    }
                } else {
                    hasPremiumDeliverySelected = false
                }
            }
            val bannerEnabled = isUnlimitedDeliveryBannerEnabled()
            val bagId = bagRepository.sessionId
            // With the banner flag on, a delivery subscription, express available at the address
            // and no premium option chosen, EXPRESS is requested with an empty date and slot, even
            // when another option is selected.
            if (bannerEnabled && hasDeliverySubscription(customerDetails.value) &&
                bagRepository.cartLiveData.value?.expressDeliveryDetails?.expressAvailableAtAddress == true && !hasPremiumDeliverySelected
            ) {
                request = DeliverySpeedRequest("EXPRESS", "", "", bagId)
            } else if (selectedOption != null) {
                val type = selectedOption.deliveryType!!.name
                val nominatedDay = selectedOption.deliverySlot
                if (nominatedDay != null) {
                    val date = nominatedDay.date
                    if (date != null) {
                        nominatedDate = date
                    }
                }
                val timeSlot = toStatusString(selectedOption.deliverySlot?.servicePeriod)
                request = DeliverySpeedRequest(type, nominatedDate, timeSlot, bagId)
            } else if (bag?.expressDeliveryDetails?.expressSelected == true) {
                request = DeliverySpeedRequest("EXPRESS", "", "", bagId)
            } else {
                val nominatedDelivery = bag?.nominatedDeliveryDetails
                if (nominatedDelivery != null && nominatedDelivery.nominatedDeliverySelected == true) {
                    request = DeliverySpeedRequest("NOM", nominatedDelivery.nominatedDate, nominatedDelivery.nominatedTimeOfDay, bagId)
                } else {
                    request = DeliverySpeedRequest("STANDARD", "", "", bagId)
                }
            }
        } else {
            // Any other position sends the selected option as it stands. With no selection, the
            // type, date and slot are all empty strings.
            val type = selectedOption?.deliveryType?.name ?: ""
            if (selectedOption != null) {
                val nominatedDay = selectedOption.deliverySlot
                if (nominatedDay != null) {
                    val date = nominatedDay.date
                    if (date != null) {
                        nominatedDate = date
                    }
                }
            }
            val timeSlot = toStatusString(selectedOption?.deliverySlot?.servicePeriod)
            val bagId = bagRepository.sessionId
            request = DeliverySpeedRequest(type, nominatedDate, timeSlot, bagId)
        }
        // A nominated delivery cannot be sent without a date
        if (request.deliveryModeCode == "NOM") {
            val date = request.nominatedDate
            if (date == null || date.isEmpty()) {
                // Clears loading with postValue and returns; no request is sent and no error is
                // shown.
                loading.postValue(Event(false))
                return
            }
        }
        // SelectDeliveryCoroutine gets the request and the position on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO, block = { SelectDeliveryCoroutine(this@CheckoutViewModel, request, position)() })
    }

    fun updateDeliveryAddress(position: Int, updateAddress: Boolean) {
        loadingState.value = Event(true)
        // When the bag already has a delivery address, no address request is made and the checkout
        // is refreshed at once.
        if (bagRepository.hasDeliveryAddress()) {
            refreshCheckout(position, updateAddress)
            return
        }
        val selectedAddress = addressRepository.findSelectedAddress()
        if (selectedAddress != null) {
            // Builds the shipping request from the session id and the selected address's id,
            // recipient and address details.
            val request = AddressFormatter.toShippingRequest(
                bagRepository.sessionId,
                selectedAddress.id,
                selectedAddress.recipient,
                selectedAddress.address.addressDetails
            )
            // UpdateDeliveryAddressTask also receives the position, the updateAddress flag and the
            // selected address.
            viewModelScope.launch(
                Dispatchers.IO,
                block = UpdateDeliveryAddressTask(this, request, position, updateAddress, selectedAddress)
            )
        } else {
            // Without a selected address, a non-fatal error is logged, the loader is cleared and a
            // snackbar asks for a delivery address.
            val message = "scUpdateDeliveryAddress missing selected delivery address: " + AnalyticsErrorLogger.describeContext()
            AnalyticsErrorLogger.logNonFatal("native_checkout_delivery_error", "Error", Exception(message))
            loadingState.postValue(Event(false))
            val snackbar = SnackbarMessage(UiText(R.string.delivery_address_required), ErrorType.GENERAL_ERROR.code)
            errorEvent.postValue(Event(snackbar))
        }
    }

    fun selectClickAndCollect() {
        val clickAndCollect = isClickAndCollect
        // The analytics event fires only when the flag was not already true, so repeated
        // selections log it once. The flag is set with setValue, which needs the main thread.
        if (clickAndCollect.value != true) {
            val tracker = AnalyticsProvider.getInstance()
            val deliveryMethod = ShippingMethod.DELIVERY_METHOD_CC.value
            val params = ParametersBuilder()
            params.param("label", deliveryMethod)
            tracker.logEvent(params.bundle, "select_shipping_method")
        }
        clickAndCollect.value = true
    }

    fun selectDelivery() {
        val delivery = isDelivery
        // Same single-log rule as for click-and-collect; isClickAndCollect is left as it was.
        if (delivery.value != true) {
            val tracker = AnalyticsProvider.getInstance()
            val deliveryMethod = ShippingMethod.DELIVERY_METHOD_DELIVERY.value
            val params = ParametersBuilder()
            params.param("label", deliveryMethod)
            tracker.logEvent(params.bundle, "select_shipping_method")
        }
        delivery.value = true
    }

    /** Takes the cart lines the bag could not match out of the cart, then reports the fetch-bag step. */
    fun processDeliveryItems(index: Int, items: List<BagProductRemoveObject>) {
        // Starts at the given index with a new empty list, and hands the outcome to
        // FetchBagStepCallback for the fetch-bag step.
        bagRepository.syncItemAt(items, index, ArrayList(), FetchBagStepCallback(this))
    }
}

/*
 * Keeps the current checkout cart and bag in observable state and derives display data from them:
 * the selected delivery method, item keys, price summary, address text and the rows of the order
 * summary. The three update methods for promo code, delivery speed and address share one pattern.
 * Each first reports NO_CART_OBJECT when no cart is held. In the mock environment it then edits
 * the cached cart in place and pushes it through updateCartLiveData. Otherwise it hands a request
 * object and a wrapping callback to remoteCartRepository.callWithDefaults. The fields
 * deliveryDetails and selectedGiftDetails are read by the summaries, and clearCart resets them
 * along with the address and payment holders.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.network.repositories.address.AddressRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentStateHolder
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.PromotionErrorChecker
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.StringResourceIds
import logging.Logger2
import app.prefs.PrefsHelper
import app.address.format.AddressFormatter
import app.checkout.OrderSummaryItem
import app.checkout.CartSummary
import app.content.model.AnalyticsErrorLogger
import app.delivery.promotion.PromotionDescriptionResponse
import app.brand.BrandHelper
import app.checkout2.AddShippingAddressRequest
import app.checkout2.ClickToCollectRequest
import app.checkout2.DeliverySpeedRequest
import app.checkout2.ExpressDeliveryDetails
import app.checkout2.NominatedDeliveryDetails
import app.checkout2.PromoCodeRequest
import app.checkout2.ApiCartEntry
import app.checkout2.ProductKind
import app.checkout2.ShippingAddress
import app.checkout2.StandardDeliveryDetails
import account.CustomerDetails
import app.constants.ItemAction
import app.constants.FetchMode
import delivery.DeliveryType

/**
 * This class holds all data related to the current cart.
 * Data can be attached to this to be shown on other screens if required (delivery cards/payment cards etc).
 */
class CartRepository(
    private val addressRepository: AddressRepository = AddressRepository.getInstance(),
    private val paymentRepository: PaymentStateHolder = PaymentStateHolder.getInstance()
) : BaseCartRepository() {

    /**
     * Among the methods here, only clearCart touches it, setting it to null.
     */
    var cartDetails: CustomerDetails? = null
    /**
     * Collection point for click and collect; while it is non-null, getSelectedDeliveryMethod
     * reports collection. The mock branch of updateDeliverySpeed and clearCart both set it back to
     * null.
     */
    var deliveryDetails: ClickToCollectRequest? = null
    /**
     * Gift promotion chosen for the cart; buildOrderSummary takes the promo row label from it, and
     * clearCart nulls it.
     */
    var selectedGiftDetails: PromotionDescriptionResponse? = null
    var orderNumber: String? = null

    /**
     * Exposes cartLiveData itself, not a copy, so observers of either see the same updates.
     */
    val cart: androidx.lifecycle.MutableLiveData<app.checkout2.CheckoutCart?>
        get() = cartLiveData

    /**
     * The delivery chosen for the current cart: click and collect while a collection point is
     * held, else the home delivery speed the cart has selected. Null with no cart.
     */
    fun getSelectedDeliveryMethod(): SelectedDeliveryMethod? {
        // With no cart held, the result is null even when a collection point is set.
        val cart = cartLiveData.value ?: return null
        val collectionPoint = deliveryDetails
        // Nominated is tested before express, so a cart with both flags set reports NOMINATED;
        // neither flag gives STANDARD.
        val deliveryType = when {
            cart.nominatedDeliveryDetails?.nominatedDeliverySelected == true -> DeliveryType.NOMINATED
            cart.expressDeliveryDetails?.expressSelected == true -> DeliveryType.NEXT_DAY
            else -> DeliveryType.STANDARD
        }
        // The first argument is true exactly when deliveryDetails is non-null; the home speed is
        // still passed alongside a collection point.
        return SelectedDeliveryMethod(collectionPoint != null, collectionPoint, deliveryType)
    }

    private val localDefinedSessionId: String = BrandHelper.getCurrencyCode()

    /**
     * fetches a List<String> of item keys, each built as product number + _ + length.
     */
    fun getItemKeys(): ArrayList<String>? {
        val itemKeys = ArrayList<String>()
        // Reads the bag list, not the cart entries. Example: product number 123 and length 30 give
        // 123_30; a missing productDetailsObject gives null_null, since adding text to a null in
        // Kotlin yields the word null.
        bagObjectsLiveData.value?.forEach {
            itemKeys.add(it.productDetailsObject?.productNumber + "_" + it.productDetailsObject?.length)
        }
        // An empty or missing bag returns null rather than an empty list, so callers must handle
        // null.
        if (itemKeys.size > 0) {
            return itemKeys
        }
        return null
    }

    /**
     * fetches a cart summary from the cached cart object.
     */
    fun getCartSummary(): CartSummary? {
        // Null when no cart is held; otherwise BagUtils.toPriceSummary builds the summary from the
        // cart.
        return cartLiveData.value?.let { BagUtils.toPriceSummary(it) }
    }

    /**
     * fetches the items in the cart
     */
    fun getCartItems(): ArrayList<ApiCartEntry>? {
        val cartItems: ArrayList<ApiCartEntry>? = cartLiveData.value?.cartEntries
        // A new list is returned, so callers can change it without touching the cart's own list;
        // the entry objects inside are shared.
        return if (cartItems != null) ArrayList(cartItems) else null
    }

    /**
     * builds the delivery address text from the delivery address in the cart object, or else from
     * the address object of the address repository (prefers the cart object if it has a delivery address).
     */
    fun getDeliveryAddressText(includeEmail: Boolean): String {
        var deliveryAddress = ""

        // hasDeliveryAddress needs a non-empty firstName and town, so a cart address lacking
        // either falls through to the address repository.
        if (hasDeliveryAddress()) {
            val shippingAddress = cartLiveData.value?.shippingAddress
            if (shippingAddress != null) {
                val separator = AddressFormatter.sep(includeEmail)
                val houseLine = AddressFormatter.formatHeader(
                    shippingAddress.flatNumber,
                    shippingAddress.houseNumber,
                    shippingAddress.houseName,
                    shippingAddress.addressLine1,
                    shippingAddress.addressLine2,
                    AddressFormatter.sep(false),
                    separator
                )
                // each non-empty part is followed by the separator
                val addressLine1 = if (!shippingAddress.addressLine1.isNullOrEmpty()) shippingAddress.addressLine1 + separator else ""
                val addressLine2 = if (!shippingAddress.addressLine2.isNullOrEmpty()) shippingAddress.addressLine2 + separator else ""
                val addressLine3 = if (!shippingAddress.addressLine3.isNullOrEmpty()) shippingAddress.addressLine3 + separator else ""
                val postcode = if (!shippingAddress.postcode.isNullOrEmpty()) shippingAddress.postcode + separator else ""
                val county = if (!shippingAddress.county.isNullOrEmpty()) shippingAddress.county + separator else ""
                // Example: with separator s, a cart address holding firstName A, addressLine1 L1,
                // postcode P and town T gives A s, then the header line, then L1 s P s T; the town
                // ends the text with no separator after it.
                deliveryAddress = shippingAddress.firstName + separator + houseLine + addressLine1 +
                    addressLine2 + addressLine3 + postcode + county + shippingAddress.town
            }
        } else {
            // Used when the cart has no usable address; if no address is selected or its recipient
            // is empty, the result stays an empty string.
            addressRepository.findSelectedAddress()?.let {
                if (it.recipient.isNotEmpty()) {
                    deliveryAddress = AddressFormatter.formatAddressWithRecipient(
                        it.recipient, it.address.addressDetails, includeEmail
                    )
                }
            }
        }
        return deliveryAddress
    }

    /**
     * determines if the cart has a delivery address associated with it, based on the cart object data
     */
    fun hasDeliveryAddress(): Boolean {
        val shippingAddress = cartLiveData.value?.shippingAddress
        if (shippingAddress != null) {
            // Both fields must be non-null and non-empty; a blank but non-empty value such as a
            // single space still counts.
            if (shippingAddress.firstName != null
                && shippingAddress.firstName?.length!! > 0
                && shippingAddress.town != null
                && shippingAddress.town?.length!! > 0
            ) {
                return true
            }
        }
        return false
    }


    /**
     * builds a List<OrderSummaryItem> for the cart summary based on the cart, and field logic
     * as supplied (show delivery cost/delivery time etc)
     */
    fun buildOrderSummary(
        context: Context,
        productOnly: Boolean,
        showTime: Boolean,
        selectedDeliveryCost: BigDecimal?,
        subtractOffer: Boolean,
        showVoucher: Boolean,
        showIfoItems: Boolean,
        deliveryInformation: String?
    ): ArrayList<OrderSummaryItem> {
        // Each cart read tolerates a missing cart, giving nulls that become price_not_available
        // text or skipped rows below.
        val cartValue: BigDecimal? = cartLiveData.value?.orderValue
        val pAndP: BigDecimal? = cartLiveData.value?.discountedVsStandardPriceDifference
        val discountCode: String? = cartLiveData.value?.claimCodeName
        // The total comes from getTotalPrice with the caller's cost and productOnly flag, before
        // the fallback below replaces a null cost.
        val finalSubTotalPrice = getTotalPrice(selectedDeliveryCost, productOnly)
        var modSelectedDeliveryCost = selectedDeliveryCost
        // A null cost falls back to the cart's shippingCost; if that is also null, the delivery
        // row is dropped and the total label uses order_total_excluding_delivery.
        if (selectedDeliveryCost == null) {
            modSelectedDeliveryCost = cartLiveData.value?.shippingCost
        }
        val bulkyCost = cartLiveData.value?.totalDeliveryCharge
        val totalPriceRowText = context.getString(
            if (modSelectedDeliveryCost != null) StringResourceIds.checkout_total else StringResourceIds.order_total_excluding_delivery
        )

        val items = ArrayList<OrderSummaryItem>()

        // delivery information (row type 6)
        if (deliveryInformation != null) {
            items.add(
                OrderSummaryItem(
                    6, deliveryInformation
                )
            )
        }

        // sub total (row type 0)
        val subTotal = context.getString(StringResourceIds.order_sub_total)
        val subTotalPrice: String
        // Prices are built from the price_with_currency pattern, filled with the currency symbol
        // and then the amount.
        subTotalPrice = if (cartValue != null) {
            String.format(
                context.getString(StringResourceIds.price_with_currency),
                context.getString(StringResourceIds.currency_symbol),
                cartValue
            )
        } else {
            context.getString(StringResourceIds.price_not_available)
        }

        items.add(
            OrderSummaryItem(
                0, subTotal, subTotalPrice
            )
        )

        // promo code (row type 1)
        if (pAndP != null && !discountCode.isNullOrEmpty()) {
            if (subtractOffer) {
                val selected = selectedGiftDetails

                // promotionCode is used when PromotionErrorChecker.isNoPromotionError accepts the
                // selection, else promotionDescription; a null result leaves the label empty.
                val promoCodeName = if (PromotionErrorChecker.isNoPromotionError(selected))
                    selected?.promotionCode else selected?.promotionDescription

                val offer = promoCodeName ?: ""
                val discount = String.format(
                    context.getString(StringResourceIds.price_with_currency_minus),
                    context.getString(StringResourceIds.currency_symbol),
                    pAndP
                )

                items.add(
                    OrderSummaryItem(
                        1, offer, discount
                    )
                )
            }
        }

        // delivery (row type 0)
        if (modSelectedDeliveryCost != null && showTime) {
            val delivery = context.getString(StringResourceIds.delivery)
            val deliveryPrice: String
            deliveryPrice = String.format(
                context.getString(StringResourceIds.price_with_currency),
                context.getString(StringResourceIds.currency_symbol),
                modSelectedDeliveryCost
            )
            items.add(
                OrderSummaryItem(
                    0, delivery, deliveryPrice
                )
            )
        }

        //Bulky item cost (row type 0)
        if (bulkyCost != null && bulkyCost > BigDecimal(0) && showTime) {
            val bulky = context.getString(StringResourceIds.bulky_delivery)
            val bulkyPrice: String
            bulkyPrice = String.format(
                context.getString(StringResourceIds.price_with_currency),
                context.getString(StringResourceIds.currency_symbol),
                bulkyCost
            )
            items.add(
                OrderSummaryItem(
                    0, bulky, bulkyPrice
                )
            )
        }

        // total (row type 2)
        val totalPrice: String
        totalPrice = if (finalSubTotalPrice != null) {
            String.format(
                context.getString(StringResourceIds.price_with_currency),
                context.getString(StringResourceIds.currency_symbol),
                finalSubTotalPrice
            )
        } else {
            context.getString(StringResourceIds.price_not_available)
        }
        // The total row is added whatever the flags are.
        items.add(OrderSummaryItem(2, totalPriceRowText, totalPrice))

        // items in cart (header row type 3, free gift row type 7, item row type 4)

        if (showIfoItems) {
            items.add(OrderSummaryItem(3))

            bagObjectsLiveData.value?.forEach {
                // Bag entries whose productType equals ProductKind.FREE_GIFT.value get row type 7;
                // others, including those with no bagPageObj, get row type 4.
                if (it.bagPageObj?.productType == ProductKind.FREE_GIFT.value) {
                    items.add(OrderSummaryItem(7, bagObject = it))
                } else {
                    items.add(OrderSummaryItem(4, bagObject = it))
                }
            }
        }

        // voucher section (row type 5)
        if (showVoucher) {
            // The voucher row is added last, after every item row.
            items.add(OrderSummaryItem(5))
        }

        return items
    }

    /**
     * applies a promo code to the cart
     * upon success, updates the currently active cart object, which will be reflected in any
     * observables
     */
    fun applyPromoCode(
        promoCodeRequest: PromoCodeRequest,
        forwardCallback: ResultCallback,
    ) {
        val cart = cartLiveData.value

        // With no cart, the error reaches the callback at once on the calling thread, before
        // logging, and nothing else runs.
        if (cart == null) {
            val errorCallback = ErrorCode.NO_CART_OBJECT
            forwardCallback.onError(errorCallback.code, errorCallback.message)
            Logger2.d("Trying to update promo code but cartObject does not exist")
            AnalyticsErrorLogger.logError(
                Exception("Trying to update promo code but cartObject does not exist"),
                "shopping_cart_service_error"
            )
            return
        }

        val repository = this.remoteCartRepository

        // The mock environment edits the cached cart object in place instead of calling the
        // server.
        if (BaseCheckoutRepository.isMockPdsEnvironment) {
            // stays true unless a proactive code other than the mock codes is given
            var promoCodeAccepted = true
            when (promoCodeRequest.promoCodeAction) {
                // Deleting drops the claim code and zeroes the difference, which also hides the
                // promo row in buildOrderSummary, since that row needs a claim code.
                ItemAction.DELETE.value -> {
                    cart.claimCodeName = null
                    cart.discountedVsStandardPriceDifference = BigDecimal.ZERO
                }
                else -> {
                    // Accepted are TEST and BIRTHDAY15 in any letter case, and any code whose type
                    // is not FetchMode.PROACTIVE; each gets a fixed difference of 10. Example:
                    // SPRING with the proactive type is rejected, but the same code with another
                    // type is accepted.
                    if (promoCodeRequest.claimCodeName.equals("TEST", ignoreCase = true) ||
                        promoCodeRequest.promoCodeType != FetchMode.PROACTIVE.value ||
                        promoCodeRequest.claimCodeName.equals("BIRTHDAY15", ignoreCase = true)
                    ) {
                        cart.claimCodeName = promoCodeRequest.claimCodeName
                        cart.discountedVsStandardPriceDifference = BigDecimal.valueOf(10)
                    } else {
                        // The rejection reaches the callback from a coroutine on the main
                        // dispatcher, so after this method returns.
                        CoroutineScope(Dispatchers.Main).launch { invalidPromoErrorCoroutine(forwardCallback) }
                        promoCodeAccepted = false
                    }
                }
            }

            if (promoCodeAccepted) {
                // Totals are recalculated before the cart is pushed to observers at
                // updateCartLiveData.
                mockCartRepository.recalculateTotals(cart)
                CoroutineScope(Dispatchers.Main).launch { cartSuccessCoroutine2(forwardCallback, cart) }
            }

            // The cart is pushed and CartObjectSuspend is launched in every mock outcome, accepted
            // or not.
            this.updateCartLiveData(cart)
            CoroutineScope(Dispatchers.Main).launch { CartObjectSuspend(forwardCallback, cart).invoke(this) }

        } else {
            val sessionId = getCartId()

            val defaultsCallback = CartForwardCallback(this, forwardCallback)

            // A missing or empty cart id is reported through the wrapping callback from a
            // main-dispatcher coroutine, and no request is sent.
            if (sessionId.isNullOrEmpty()) {
                CoroutineScope(Dispatchers.Main).launch { GeneralErrorCoroutine(defaultsCallback).invoke() }
                return
            }

            // CartPostLambda carries the repository, id and request; CartForwardCallback wraps the
            // caller's callback with this repository, and the request is flagged as a promo
            // addition.
            repository.callWithDefaults(CartPostLambda(repository, sessionId, promoCodeRequest), defaultsCallback, isAddPromoRequest = true)
        }
    }

    /**
     * clears the locally held cart data, the held address and payment data, the bag and the
     * stored cart preferences
     */
    fun clearCart() {
        // clear up the local values here
        cartDetails = null
        selectedGiftDetails = null
        deliveryDetails = null
        // Beyond this repository, the shared address cache and payment entries are emptied and the
        // payment viewModel is dropped.
        addressRepository.addressCache.clear()
        paymentRepository.entries.clear()
        paymentRepository.viewModel = null
        clearBag()
        // Every key in the preferences file named CartRepository is removed, after the bag has
        // been cleared.
        PrefsHelper.getPrefs(MainApplication.getInstance().applicationContext, "CartRepository").edit().clear().apply()
    }

    /**
     * updates the delivery speed available in checkout and updates cached cart object which will
     * be reflected in any observables
     */
    fun updateDeliverySpeed(
        deliverySpeedRequest: DeliverySpeedRequest, forwardCallback: ResultCallback,
    ) {
        val cart = cartLiveData.value
        // Same no-cart guard as applyPromoCode: the error is delivered synchronously, logged, and
        // the method returns.
        if (cart == null) {
            val errorCallback = ErrorCode.NO_CART_OBJECT
            forwardCallback.onError(errorCallback.code, errorCallback.message)
            Logger2.d("Trying to update delivery speed but cartObject does not exist")
            AnalyticsErrorLogger.logError(
                Exception("Trying to update delivery speed but cartObject does not exist"),
                "shopping_cart_service_error"
            )
            return
        }

        val repository = this.remoteCartRepository

        if (BaseCheckoutRepository.isMockPdsEnvironment) {

            // resetFlags is called first; each branch below then sets only the flag and cost of
            // the chosen mode.
            mockCartRepository.resetFlags(cart)

            // Example: EXPRESS sets expressSelected and copies expressPandPCost into shippingCost,
            // and getSelectedDeliveryMethod then reports NEXT_DAY. NOM sets the nominated flag,
            // the date (empty if none was given) and the time of day (NA if none). If the matching
            // details object is null, the cost stays as it was.
            when (deliverySpeedRequest.deliveryModeCode) {
                "EXPRESS" -> {
                    val expressDeliveryDetails: ExpressDeliveryDetails? = cart.expressDeliveryDetails
                    if (expressDeliveryDetails != null) {
                        expressDeliveryDetails.expressSelected = true
                        cart.shippingCost = expressDeliveryDetails.expressPandPCost
                    }
                }
                "NOM" -> {
                    val nominatedDeliveryDetails: NominatedDeliveryDetails? = cart.nominatedDeliveryDetails
                    if (nominatedDeliveryDetails != null) {
                        nominatedDeliveryDetails.nominatedDeliverySelected = true
                        nominatedDeliveryDetails.nominatedDate = deliverySpeedRequest.nominatedDate ?: ""
                        nominatedDeliveryDetails.nominatedTimeOfDay = deliverySpeedRequest.timeFrame ?: "NA"
                        cart.shippingCost = nominatedDeliveryDetails.nominatedPandPCost
                    }
                }
                "DD_EXP" -> {
                    // the shipping cost is left unchanged
                }
                else -> {
                    // Any other code takes standardPandPCost, which is null when the cart has no
                    // standard details.
                    val ddDetails: StandardDeliveryDetails? = cart.standardDeliveryDetails
                    cart.shippingCost = ddDetails?.standardPandPCost
                }
            }

            mockCartRepository.recalculateTotals(cart)

            // clear the selected delivery details
            this.deliveryDetails = null

            // deliveryDetails was cleared just above, so after a speed change
            // getSelectedDeliveryMethod reports home delivery rather than collection.
            this.updateCartLiveData(cart)
            // The caller hears back later, from a coroutine on the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch { CartDeliveryCoroutine(forwardCallback, cart) }

        } else {
            val sessionId = getCartId()

            val defaultsCallback = CartUpdateCallback(this, forwardCallback)

            if (sessionId.isNullOrEmpty()) {
                CoroutineScope(Dispatchers.Main).launch { GeneralErrorCoroutine2(defaultsCallback) }
                return
            }

            // CartUpdateCallback wraps the caller's callback, and the request goes out with
            // clearCartForDataError set.
            repository.callWithDefaults(CartBatchLambda(repository, sessionId, deliverySpeedRequest), defaultsCallback, clearCartForDataError = true)
        }
    }

    /**
     * funnels a call to update the delivery address, and passes the result (if successful) back
     * to the original caller. upon success, the cached cart object is updated which other views
     * can handle the update of the address.
     */
    fun updateAddress(
        addShippingAddressRequest: AddShippingAddressRequest,
        forwardCallback: ResultCallback
    ) {
        val cart = cartLiveData.value
        val sessionId = getCartId()

        // Unlike the other two updates, a missing cart id fails here in both modes, with the same
        // NO_CART_OBJECT error.
        if( cart == null || sessionId.isNullOrEmpty()){
            val errorCallback = ErrorCode.NO_CART_OBJECT
            forwardCallback.onError(errorCallback.code, errorCallback.message)
            Logger2.d("Trying to update address but cartObject does not exist")
            AnalyticsErrorLogger.logError(
                Exception("Trying to update address but cartObject does not exist"),
                "shopping_cart_service_error"
            )
            return
        }

        val repository = this.remoteCartRepository

        if (BaseCheckoutRepository.isMockPdsEnvironment) {

            // Fields are passed by position, so their order must follow the ShippingAddress
            // constructor. The new address counts for hasDeliveryAddress only if firstName and
            // town are non-empty.
            cart.shippingAddress = (
                ShippingAddress(
                    addShippingAddressRequest.houseNumber,
                    addShippingAddressRequest.houseName,
                    addShippingAddressRequest.houseSuffix,
                    addShippingAddressRequest.flatNumber,
                    addShippingAddressRequest.addressLine1,
                    addShippingAddressRequest.addressLine2,
                    addShippingAddressRequest.addressLine3,
                    addShippingAddressRequest.town,
                    addShippingAddressRequest.postcode,
                    addShippingAddressRequest.county,
                    addShippingAddressRequest.country,
                    addShippingAddressRequest.firstName,
                    addShippingAddressRequest.addressDescription,
                    addShippingAddressRequest.tpaIndicator,
                    addShippingAddressRequest.tpaID
                )
            )

            // No totals are recalculated for an address change; the cart is pushed, and the caller
            // is told from a main-dispatcher coroutine.
            this.updateCartLiveData(cart)
            CoroutineScope(Dispatchers.Main).launch { DeliverCartObjectContinuation(forwardCallback, cart).run() }

        } else {
            val defaultsCallback = CartSaveCallback(this, forwardCallback)

            if (sessionId.isNullOrEmpty()) {
                CoroutineScope(Dispatchers.Main).launch { GeneralErrorCoroutine2(defaultsCallback) }
                return
            }

            // CartRequestSupplier carries the repository, id and address request; CartSaveCallback
            // wraps the caller's callback.
            repository.callWithDefaults(CartRequestSupplier(repository, sessionId, addShippingAddressRequest), defaultsCallback, clearCartForDataError = true)
        }
    }

    companion object {
        var instance: CartRepository? = null

        /**
         * Delegates to BagUtils.getInstance; the JvmName gives it the name sharedInstance for Java
         * callers.
         */
        @JvmName("sharedInstance") fun getInstance(): CartRepository = BagUtils.getInstance()
    }
}

/*
 * Shows the confirmation screen for a just-placed order. On the first showing it copies the bag,
 * delivery and payment details into the view model, then reports the purchase to analytics once.
 * onViewCreated runs the steps in a fixed order: fill the view model, wire up the observers, build
 * the list, then report. This order matters because trackEvent reads the filled fields and ends by
 * clearing the cart. The orderReported flag and savedInstanceState together keep a recreated view
 * from filling or reporting a second time.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import app.address.format.AddressFormatter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.brand.BrandHelper
import com.appsflyer.AppsFlyerLib
import app.config.FeatureFlags
import app.delivery.DeliveryType as ConstantsDeliveryType
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RecyclerBindingBase
import delivery.DeliveryType
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.message.Event
import cart.CartAnalytics
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.PurchaseEvent
import uk.co.ralvavio.nbrownapp.helpers.HtmlUtils
import analytics.MPulseEvents
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentStateHolder
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutSummaryViewModel
import uk.co.ralvavio.nbrownapp.screens.productReviews.ReviewPromptPrefs

@AndroidEntryPoint
class CheckoutOrderConfirmationFragment : HiltFragmentNavigation() {

    /**
     * Scoped to this fragment. fillFromPlacedOrder writes it once, and both the list and
     * trackEvent read from it afterwards.
     */
    val viewModel: CheckoutSummaryViewModel by viewModels()
    lateinit var binding: RecyclerBindingBase
    /**
     * Lives on the fragment instance, so a view rebuilt from the back stack skips filling and
     * reporting. After a configuration change the instance is new and this is false, but
     * savedInstanceState is then non-null, so firstShow is still false.
     */
    private var orderReported = false

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is discarded; the screen's view is the binding root.
        super.onCreateView(inflater, container, savedInstanceState)

        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_checkout_order_confirmation,
                container,
                false
            )

        // Uses the view's lifecycle so bound LiveData stops updating once the view is destroyed,
        // even if the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the first showing fills the view model; a recreated view keeps the filled view model.
        val firstShow = savedInstanceState == null && !orderReported
        // This must run before DeliveryResponseLambda and trackEvent, which read what it fills.
        if (firstShow) fillFromPlacedOrder()

        // The ?. calls skip these toolbar steps when checkoutActivity is null.
        checkoutActivity?.binding?.icon?.visibility = View.GONE
        checkoutActivity?.setupToolbarForCurrentScreen()

        checkoutActivity?.setToolbarTitle("", false)
        checkoutViewModel.loading.value = false
        activity?.let { HtmlUtils.hideKeyboard(it) }

        // getContentIfNotHandled returns true only once per Event. A redelivery to a new observer
        // therefore does not scroll again. The Event is posted by fillFromPlacedOrder for standard
        // delivery.
        viewModel.summary.observe(viewLifecycleOwner, { scrolledUpEvent ->

            if (scrolledUpEvent.getContentIfNotHandled() == true) {
                navigateToSummaryPage()
            }
        })
        // A null value, set for any delivery that is not standard, is ignored, so setSummaryData
        // runs only after loadPromoState has produced something.
        viewModel.promoState.observe(viewLifecycleOwner, { scrolledUpEvent ->

            if (scrolledUpEvent != null) {
                viewModel.setSummaryData(scrolledUpEvent)
            }
        })

        // The order's list, from the details filled above (DeliveryResponseLambda reads no delivery response).
        DeliveryResponseLambda(this)(null)

        // Reporting is tied to the same firstShow test as filling, so a purchase is sent once per
        // placed order.
        if (firstShow) {
            analyticsService.sendEvent(null, "Checkout Page", "Order Confirmation", "Order Confirmation")
            trackEvent()
            orderReported = true
        }
    }

    private fun fillFromPlacedOrder() {
        // Fill the view model with the delivery, payment and bag details of the placed order
        val context = requireContext()
        val bagRepository = viewModel.bagRepository
        // Each field falls back to a default, such as an empty name, when the bag lacks the data.
        viewModel.customerName = bagRepository.cartDetails?.firstName ?: ""
        viewModel.totalPrice = bagRepository.getTotalPrice(null, true)
        // With no selected delivery method, the order counts as a home delivery.
        val isCollection = bagRepository.getSelectedDeliveryMethod()?.isClickAndCollect ?: false
        viewModel.isCollection = isCollection
        viewModel.deliveryHeading = context.getString(
            if (isCollection) R.string.delivery_collection_point else R.string.delivery_address
        )
        // For collection, non-null and non-empty address parts are joined. For example, "1 High
        // St", "", "Leeds", "LS1 1AA" gives three parts joined by AddressFormatter.sep(false).
        viewModel.deliveryAddress = if (viewModel.isCollection) {
            bagRepository.deliveryDetails?.shippingAddress?.let { listOfNotNull(it.addressLine1, it.addressLine2, it.town, it.postcode).filter { line -> line.isNotEmpty() }.joinToString(AddressFormatter.sep(false)) }.orEmpty()
        } else {
            bagRepository.getDeliveryAddressText(false)
        }
        val deliveryMethod = bagRepository.getSelectedDeliveryMethod()
        // Click and collect gives the description plus the collection point name. NEXT_DAY gives
        // the description alone. NOMINATED and every other type give the description, ". " and the
        // message. No method gives "".
        viewModel.deliveryMethodText = if (deliveryMethod != null) {
            val contentRepository = viewModel.customerRepository
            if (deliveryMethod.isClickAndCollect) {
                "${contentRepository.getDeliveryDescription(ConstantsDeliveryType.CLICK_AND_COLLECT)}: ${deliveryMethod.collectionPoint?.prilaRexName}"
            } else {
                when (deliveryMethod.deliveryType) {
                    DeliveryType.NEXT_DAY ->
                        contentRepository.getDeliveryDescription(ConstantsDeliveryType.NEXT_DAY_DELIVERY)
                    DeliveryType.NOMINATED ->
                        "${contentRepository.getDeliveryDescription(ConstantsDeliveryType.NOM)}. ${contentRepository.getDeliveryMessage(ConstantsDeliveryType.NOM)}"
                    else ->
                        "${contentRepository.getDeliveryDescription(ConstantsDeliveryType.STANDARD_DELIVERY)}. ${contentRepository.getDeliveryMessage(ConstantsDeliveryType.STANDARD_DELIVERY)}"
                }
            }
        } else {
            ""
        }
        val selectedDelivery = bagRepository.getSelectedDeliveryMethod()
        // Only standard delivery posts the scroll Event and loads the promo state. It loads on the
        // IO dispatcher in viewModelScope, so the load outlives this view.
        if (selectedDelivery?.deliveryType == DeliveryType.STANDARD) {
            viewModel.summary.value = Event(true)
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadPromoState(context, selectedDelivery)
            }
        } else {
            viewModel.promoState.value = null
        }
        // This appends rather than replaces, and relies on running once per view model to avoid
        // duplicate items.
        bagRepository.bagObjectsLiveData.value?.let { viewModel.items.addAll(it) }
        // trackEvent derives the payment type from these details.
        viewModel.paymentDetails = PaymentStateHolder.getInstance().viewModel
        // Zero when the cart LiveData has no value.
        viewModel.shippingCost =
            bagRepository.cartLiveData.value?.shippingCost ?: BigDecimal(0)
    }

    /**
     * Sends the purchase to the analytics tracker, to AppsFlyer when enabled, and to mPulse, then
     * clears the cart and queues the review prompt.
     */
    private fun trackEvent() {
        val orderPrice = viewModel.totalPrice ?: BigDecimal(0)
        val orderNumber = viewModel.bagRepository.orderNumber ?: ""
        val shippingCost = viewModel.shippingCost.toDouble()
        val totalPrice = viewModel.totalPrice?.toDouble()
        val currencyCode = BrandHelper.getCurrencyCode()
        val claimCode =
            viewModel.bagRepository.cartLiveData.value?.claimCodeName.orEmpty()

        // A null paymentDetails or credit request gives "Cash". A credit request with a card auth
        // response gives "Split". A credit request alone gives "Credit".
        val paymentType = when {
            viewModel.paymentDetails?.payViaCreditRequest == null -> "Cash"
            viewModel.paymentDetails?.cardAuthResponse != null -> "Split"
            else -> "Credit"
        }

        // Missing available credit is treated as zero. The result is sent as the event's
        // customWarning.
        val customWarning = CheckoutUtils.exceedsLimit(
            viewModel.bagRepository.cartDetails?.creditAccount,
            viewModel.bagRepository.cartDetails?.availableCredit ?: BigDecimal(0),
            orderPrice,
            viewModel.shippingCost
        )
        val productDetails = viewModel.items.map { it.toAnalyticsBasketItem() }
        analyticsService.trackEvent(
            PurchaseEvent(
                orderNumber,
                shippingCost,
                totalPrice,
                currencyCode,
                claimCode,
                paymentType,
                customWarning,
                productDetails
            )
        )

        val tracker = CartAnalytics.create()
        val context1 = requireContext()
        val dataLayer = LoginHelperHolder.loginHelper.dataLayerLiveData.value
        val userId = dataLayer?.accountRef
        val orderId = viewModel.bagRepository.orderNumber
        val cartItems = viewModel.items
        val cartDetail = viewModel.bagRepository.cartDetails
        if (FeatureFlags.isAppsFlyerEnabled()) {
            val values = HashMap<String, Any>().apply {
                val skuList = mutableListOf<String>()

                val nameList = mutableListOf<String>()

                val quantityList = mutableListOf<Int>()
                // The three lists stay parallel, one entry per item in the same order, with a
                // placeholder for a missing field. Two items where the second lacks a name give
                // ["Dress", "NO_NAME"].
                cartItems.forEach { basketItem ->
                    // handle possible null objects
                    skuList += basketItem.productDetailsObject?.productNumber ?: "NO_SKU"
                    nameList += basketItem.bagPageObj?.productName ?: "NO_NAME"
                    quantityList += basketItem.quantity
                }
                put("af_customer_user_id", userId ?: "NO_USER_ID")
                put("af_content_id", tracker.toStringArray(ArrayList<String?>(skuList)))
                put("af_content_type", tracker.toStringArray(ArrayList<String?>(nameList)))
                put("af_quantity", quantityList.toIntArray())
                put("af_currency", "GBP")
                // Sent as "0" when totalPrice is null.
                put("af_revenue", orderPrice.toString())
                put("af_receipt_id", orderId ?: "NO_ORDER_ID")
                put("credit_customer", cartDetail?.creditAccount ?: "unknown")
                put("af_order_id", orderId ?: "NO_ORDER_ID")
            }

            // Only a hasNoPriorOrders of true gives "first_purchase"; false or null gives
            // "af_purchase".
            AppsFlyerLib.getInstance().logEvent(
                context1, if (cartDetail?.hasNoPriorOrders == true)
                    "first_purchase" else "af_purchase", values
            )
        }
        MPulseEvents.trackOrderValue(orderPrice.toFloat(), true)
        MPulseEvents.trackCheckout(true)
        // This comes after every read of bagRepository above; moving it earlier would feed those
        // reads a cleared cart.
        viewModel.bagRepository.clearCart()
        // Skipped when the fragment is no longer attached to a context.
        context?.let {
            ReviewPromptPrefs.markReviewPromptQueued(it)
        }
    }

    /** Brings the order summary list back to its top. */
    private fun navigateToSummaryPage() {
        binding.recyclerView.scrollToPosition(0)
    }

    companion object
}

package uk.co.ralvavio.nbrownapp.screens.checkout

import android.os.Bundle
import analytics.FirebaseTracker
import checkout.ServiceDataLayerObject
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import credit.CreditAgreementDetails
import account.CustomerDetails
import ui.message.ApiFailObject
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentStateHolder
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForGooglePay
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.CreditPaymentViewModel
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter

/*
 * The names the payment step's handlers (MultiApiResultHandler, PaymentResultHandler, PlaceOrderClickLambda,
 * PaymentStateHandler, CheckoutPaymentClickListener) give to members that stand in the build under other names.
 */

/** The payment step under the name its result handlers use. */
typealias CheckoutPaymentFragment = PaymentFragment

val PaymentBaseViewModel.customerDetailsLiveData get() = customerDetails
val PaymentBaseViewModel.multipleApiResults get() = multipleApiResultMap
val PaymentBaseViewModel.cardDetails get() = cardPayment
val PaymentBaseViewModel.creditState get() = creditPayment

fun PaymentBaseViewModel.digitalAuthPayment(request: payment.auth.DigitalAuthRequest?) = ptDigitalAuthorization(request)
fun PaymentBaseViewModel.checkGPayReadyToPay(activity: BaseActivityForGooglePay?, onReady: (Boolean) -> Unit) = checkGooglePayReady(activity, onReady)
fun PaymentBaseViewModel.logGPayTradingTitleMismatch() = logTradingTitleMismatch()
fun PaymentBaseViewModel.logGPayNotAvailable() = logGPayUnavailable()
fun PaymentBaseViewModel.loadGPayPaymentData(
    activity: BaseActivityForGooglePay?, priceFormatter: PriceTextFormatter?, onStart: () -> Unit, onError: () -> Unit, isMyAccount: Boolean
) = launchGooglePay(activity, priceFormatter, onStart, onError, isMyAccount)

/** Whether the failures of a batch still let the page go on: the view model's own rule for its first calls. */
fun PaymentBaseViewModel.Companion.shouldProceedAfterFailures(viewModel: PaymentBaseViewModel, failed: List<ApiFailObject>, isCard: Boolean) =
    viewModel.handleInitFailures(failed, isCard)

fun PaymentStateHolder.getPlaceOrderPayment() = viewModel

/** A customer with a credit agreement may pay by credit; one selecting credit for part of the order gives a card too. */
val CreditPaymentViewModel.creditEligibleLiveData: androidx.lifecycle.LiveData<Boolean> get() = androidx.lifecycle.MutableLiveData(creditDetails?.agreementDetails != null)
val CreditPaymentViewModel.creditSelectedLiveData get() = isPartPayment

/** The agreement's arrears: its credit message type says which checkout the arrears allow. */
val CreditPaymentViewModel.arrearsDetails get() = creditDetails?.agreementDetails
val CreditAgreementDetails.arrears get() = this
val CreditAgreementDetails.checkoutType get() = creditMessageType
val CreditAgreementDetails.cardPaymentEnabled get() = purchaseOnHold != true

val CustomerDetails.creditUpsellEligible get() = creditUpsell
val ServiceDataLayerObject.accountReference get() = accountRef

val CartRepository.cartSummary get() = getCartSummary()
val CartRepository.subtotal get() = cartLiveData.value?.orderValue
val CartRepository.customerDetails get() = cartDetails
fun CartRepository.getOrderNumber() = orderNumber

fun CheckoutActivity.getTextFormatter() = textFormatter
fun CheckoutBaseFragment.getCheckoutActivity() = checkoutActivity
/** The checkout activity's shared view model, which hears that a payment is under way. */
fun CheckoutBaseFragment.getBaseActivity() = checkoutViewModel

fun PaymentFragment.showErrorDialog(error: ApiFailObject, retry: (() -> Unit)?) = showErrorDialog(error) { retry?.invoke() }

val FirebaseTracker.analyticsInstance: FirebaseAnalytics get() = Firebase.analytics
fun FirebaseAnalytics.logEvent(params: Bundle, name: String) = logEvent(name, params)

val <T> ui.message.Event<T>.contentIfNotHandled: T? get() = getContentIfNotHandled()

fun uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker.track(event: uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsEvent) = trackEvent(event)
fun app.config.ConfigSingletonHolder.getInstance() = getSharedInstance()
fun app.config.BaseUrlManager.Companion.loadConfig(brandAlias: String) = sharedInstance.loadConfig(brandAlias)
val CreditPaymentViewModel.phoneNumber get() = phoneText
/** The card option headers pass whether card payment is the only way left. */
val CreditPaymentViewModel.isSelected get() = isCardPaymentOnly
/** A card service that failed to load: the card pod then offers its error sheet instead of the saved cards. */
val uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState.isValid get() = isCardServiceError
val uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState.isGpay get() = optionsGPaySelected

fun conversion.ConversionTrackerProvider.trackConversion(orderId: String, accountRef: String) = trackPurchase(orderId, accountRef)
fun uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PlaceOrderPayment.getDigitalAuthRequest() = digitalAuthRequest
fun CustomerDetails.getAccountTradingTitleId() = accountTradingTitleId
val credit2.CreditUpsellType.value: String get() = type

/** The order summary with no delivery promotion limit and no partial milk bundle. */
fun CheckoutActivity.showOrderSummary(allowContinueShoppingItemClick: Boolean, promoDeliveryRestriction: java.math.BigDecimal?, milkBundlePartialOnly: String?) =
    showOrderSummary(allowContinueShoppingItemClick, promoDeliveryRestriction ?: java.math.BigDecimal.ZERO, milkBundlePartialOnly ?: "")

/** The cart's delivery charge, which with the subtotal makes the order's value including shipping. */
val app.checkout.CartSummary.orderTotal get() = price
val app.checkout.CartSummary.hasExpressShipping get() = deliveryType == app.constants.DeliveryType.EXPRESS

/** The analytics event for the cart's delivery option: express is next-day delivery, nominated the nominated day. */
fun FirebaseTracker.trackDeliveryAndPayment(deliveryType: app.constants.DeliveryType?, expeditedDelivery: Boolean, paymentType: String) =
    trackDeliveryAndPayment(when (deliveryType) {
        app.constants.DeliveryType.STANDARD -> delivery.DeliveryType.STANDARD
        app.constants.DeliveryType.EXPRESS -> delivery.DeliveryType.NEXT_DAY
        app.constants.DeliveryType.NOM -> delivery.DeliveryType.NOMINATED
        else -> null
    }, expeditedDelivery, paymentType)

/** Shows or hides the credit pod, saying whether the customer already holds a credit account. */
fun PaymentFragment.updateCreditDisplay(showCredit: Boolean, isCCSelected: Boolean) = showCreditAccountLayout(showCredit, isCCSelected)
/** The saved card the payment step loaded fills the card form; without one, a new card is asked for. */
fun uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState.showPrompt(
    context: dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper, card: app.card.PaymentCardResponse) = populateFields(context, card)
fun uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState.updatePrompt(
    context: dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper, has3p: Boolean, isGuest: Boolean) = showNewCard(context, has3p, isGuest)
/** Google Pay is the card pod's preselected option. */
val uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState.isGooglePayReady get() = optionsGPaySelected
val credit.CreditArrearsPhone.accountRecovery get() = account_recovery
val uk.co.ralvavio.nbrownapp.helpers.checkout.ArrearsCheckoutType.showPhoneNumberMessage get() = phoneMessage

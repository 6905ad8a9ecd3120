/*
 * Drives the checkout payment step, keeping screen state in LiveData backed by the saved state
 * handle and coordinating three kinds of payment: card, Google Pay and pay-later credit.
 * Initialisation starts several API calls and records their progress in multipleApiResultMap,
 * keyed by PaymentInitAction ordinals. Callback handler objects receive the results, and
 * handleInitFailures decides how failures are shown. A card payment first stores a validation
 * request in the shared PaymentStateHolder, then startPaymentSession updates the session details
 * and runs ThreatMetrix profiling; the later flex key, Cardinal and card authorisation calls read
 * that stored request. UI reactions are posted as Event values, and trackPaymentState writes the
 * state back into the saved state handles.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import account.CustomerDetails
import app.address.format.AddressFormatter
import android.util.Base64
import androidx.core.text.toHtml
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import apistate.MultipleApiViewModel
import billing.BillingAddress
import brand.BrandSettings
import app.card.AddEditCardRequest
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.lexisnexisrisk.threatmetrix.rl.TMXProfiling
import com.lexisnexisrisk.threatmetrix.rl.TMXProfilingOptions
import app.content.model.AnalyticsErrorLogger
import app.content.model.BagObject
import app.config.FeatureFlags
import credit.PayViaCreditRequest
import ecommerce.AnalyticsPaymentType

import billing2.PaymentType
import java.math.BigDecimal
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.holders.Country
import ui.message.ApiFailObject
import ui.message.Event
import ui.message.SnackbarMessage
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import android.os.Bundle
import peldenor.FlexKeyResponse
import peldenor.PeldeNorEnrollmentRequest
import peldenor.PeldeNorValidationRequest
import app.constants.CardBrand
import app.brand.BrandHelper
import app.constants.CheckoutType
import app.constants.WalletType
import app.checkout2.SessionDetailsRequest
import app.status.ApiStatus
import app.status.MultipleApiResult
import app.ui.components.TextOrResource
import analytics.FirebaseTracker
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.JodaDateUtils
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.helpers.checkout.GooglePayRequests
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentStateHolder
import checkout.payment.PaymentSession
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.usecase.CheckoutPaymentState
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForGooglePay
import uk.co.ralvavio.nbrownapp.screens.base.PaymentProfilingNotifier
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.CreditPaymentViewModel
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PlaceOrderPayment
import payment.auth.DigitalAuthRequest
import payment.auth.MidDetailsResponse

/**
 * Passes savedState to MultipleApiViewModel, which supplies multipleApiResultMap, setApiStatus and
 * stateHandle. The optional analytics tracker goes only to the credit sub view model. Repositories
 * and the payment state holder are obtained through getInstance rather than passed in. The
 * prepared payment request moves between methods through paymentRepository.viewModel, so any
 * method that reads it depends on an earlier method having written it.
 */
open class PaymentBaseViewModel(val savedState: SavedStateHandle, analyticsService: AnalyticsTracker? = null) :
       MultipleApiViewModel(savedState) {

       /** === Repositories & Providers === */
       val bagRepository: CartRepository = BagRepository.getInstance()
       val paymentRepository: PaymentStateHolder = PaymentStateHolder.getInstance()
       val checkoutRepository: PaymentSession = PaymentSession.getInstance()
       /**
        * Receives viewModelScope, so any work the use case launches in that scope ends when this
        * view model is cleared. savedCardsEvent below is taken straight from this use case.
        */
       val paymentUseCase: CheckoutPaymentState = CheckoutPaymentState(viewModelScope)

       /** === Address & Price === */
       val accountAddress: MutableLiveData<String> = savedState.getLiveData("accountAddress")
       val deliveryAddress: MutableLiveData<String> = savedState.getLiveData("deliveryAddress")
       /** === Button State === */
       val paymentBtnEnabled: MutableLiveData<Boolean> = savedState.getLiveData("paymentBtnEnabled", false)
       val paymentBtnText: MutableLiveData<String> = savedState.getLiveData("paymentBtnText")
       val checkoutTotalPrice: MutableLiveData<BigDecimal> = savedState.getLiveData("checkoutTotalPrice")

       /**
        * getLiveData with an initial value writes that value into the handle when the key is
        * missing. These three flags therefore exist as false in the saved state even though no
        * field here keeps their LiveData.
        */
       init {
               savedState.getLiveData("fullPayment", false)
               savedState.getLiveData("minimumPayment", false)
               savedState.getLiveData("otherPayment", false)
       }

       /**
        * The key differs from the property name. trackPaymentState writes back under
        * "gpayAmountMakeApaymentMyAccount" so that the My Account amount read by launchGooglePay
        * and onGPaySuccess comes back after restoration. It starts at zero when nothing was saved.
        */
       val gpayAmountMyAccount: MutableLiveData<BigDecimal> = savedState.getLiveData("gpayAmountMakeApaymentMyAccount", BigDecimal(0))

       /** === Payment Selection === */
       /** Pay now  */
       val isPayNow: MutableLiveData<Boolean> = savedState.getLiveData("isPayNow", false)
       /** Pay later */
       val isPayLater: MutableLiveData<Boolean> = savedState.getLiveData("isPayLater", false)
       /** Mediator live data to handle credit eligibility check for payments */
       val paymentMediator = MediatorLiveData<Any>()
       val paymentStateUpdates = MutableLiveData<Any>()

       /** === Sub Viewmodel: Credit Payment === */
       val creditPayment = CreditPaymentViewModel(savedState, analyticsService)

       /** === Sub Viewmodel: Card Payment === */
       val cardPayment = PaymentCardState(savedState)
       /** === Sensor Data Collection === */
       var tmxSessionId: String? = savedState.get<String>("tmxSessionId")
       /**
        * Set together with tmxSessionId by startPaymentSession and names the payment method to
        * continue with. It falls back to Card when the saved state has nothing under
        * "tmxnextStep", the same key trackPaymentState writes.
        */
       var tmxNextStep: PaymentMethod = savedState.get<PaymentMethod>("tmxnextStep") ?: PaymentMethod.Card
       /** === Payment Gateway === */
       var flexKeyResponse: FlexKeyResponse? = savedState.get<FlexKeyResponse>("flexKeyResponse")
       var cardinalInitJwt: String? = savedState.get<String>("cardinalInitJwt")
       /**
        * Read by ptCardinalAuthorization, which posts a generic error and stops when this is null.
        */
       var cardinalSessionId: String? = savedState.get<String>("cardinalSessionId")
       /**
        * Set to true by launchGooglePay just before the Google Pay sheet opens, and persisted by
        * trackPaymentState so the flag survives while the app is in the background.
        */
       var skipResumeIfPaymentInProgress: Boolean = savedState.get<Boolean>("skipResumeIfPaymentInProgress") ?: false
       /** === Google Pay === */
       /** Observable to hold the details of the MID (Merchant ID) response. **/
       val midDetailsResponse: MutableLiveData<MidDetailsResponse> = savedState.getLiveData("midDetailsResponse")
       /**
        * Only used as text in the trading title mismatch and Google Pay unavailable log messages.
        */
       var gPayInitTradingTitleId: String = savedState.get<String>("gPayInitTradingTitleId") ?: ""
       /**
        * Has three states, and null means availability is not known yet. handleInitFailures uses
        * that null to wait for a value before asking for a credit wrapper retry.
        * checkGooglePayReady sets it to false when the merchant data cannot support Google Pay.
        */
       val isGPayAvailable: MutableLiveData<Boolean?> = savedState.getLiveData<Boolean?>("isGPayAvailable", null)

       /** === UI === */
       val threeDsState = MutableLiveData<Event<Boolean>>()
       /** 3-D Secure challenge to show: processor transaction id and payload. */
       val cardAuthEvent = MutableLiveData<Event<Pair<String?, String?>>>()
       /**
        * Shared with the use case. showCardServiceError posts Pair(false, null) through it when
        * the card service fails.
        */
       val savedCardsEvent = paymentUseCase.savedCardsEvent
       val paymentCompleteEvent = MutableLiveData<Event<Boolean>>()
       val payNowEvent = MutableLiveData<Event<Boolean>>()
       val isLoading = MutableLiveData<Event<Boolean>>()
       val genericErrorEvent = MutableLiveData<Event<SnackbarMessage>>()
       val generalErrorEvent = MutableLiveData<Event<SnackbarMessage>>()
       val emailErrorEvent = MutableLiveData<Event<Boolean>>()
       val billingAddressEvent = MutableLiveData<Event<BillingAddress>>()
       /**
        * handleInitFailures posts INIT_CREDIT_WRAPPER here when the credit wrapper failed before
        * init finished and Google Pay availability is already known.
        */
       val retryInitEvent = MutableLiveData<Event<PaymentInitAction>>()
       val apiFailEvent = MutableLiveData<Event<ApiFailObject>>()
       val customerDetails = MutableLiveData<CustomerDetails>()
       val creditWrapperEvent = MutableLiveData<Event<Boolean>>()
       val errorDialogEvent = MutableLiveData<Event<SnackbarMessage>>()
       val gPayStatus = MutableLiveData<Event<Boolean>>()
       val bagUpdated = MutableLiveData<Boolean>()
       val refreshState = MutableLiveData<Event<Boolean>>()
       val retryState = MutableLiveData<Event<Boolean>>()
       /**
        * Fed by refreshState, bagUpdated and retryState through PaymentStateObserver, as wired in
        * the init block below.
        */
       val resultMediator = MediatorLiveData<Event<Boolean>>()
       val cashCreditEvent = MutableLiveData<Event<Boolean>>()
       val dismissEvent = MutableLiveData<Event<Boolean>>()
       val rePayBS = MutableLiveData<Event<Boolean>>()
       val enableRepay = MutableLiveData<Event<Boolean>>()
       val creditRedirectUrl = MutableLiveData<Event<String>>()
       val cashSheetObs = MutableLiveData<Event<Boolean>>()
       val creditSheetObs = MutableLiveData<Event<Boolean>>()
       val backToPayment = MutableLiveData<Event<Boolean>>()
       val showPartPaymentCashSheet = MutableLiveData<Event<Boolean>>()
       val showAfterPaymentWithoutDetails = MutableLiveData<Event<Boolean>>()
       val storeCollectDetails = MutableLiveData<Event<Boolean>>()
       val onAddCardFailed = MutableLiveData<Event<Boolean>>()
       /** The place-order or GPay button was pressed; the payment step starts the payment. */
       val placeOrderEvent = MutableLiveData<Event<Boolean>>()
       /** Order total shown on the payment page, as formatted text. */
       val price: MutableLiveData<String> = savedState.getLiveData("price")
       /** Whether the payment step's error box is showing; CreditRefreshLambda reads it. */
       val isErrorBoxVisible: MutableLiveData<Boolean> = savedState.getLiveData("isErrorBoxVisible", false)
       /** === Helpers === */
       var isFirstLoad = true
       /**
        * Read by handleInitFailures to choose between showing the credit error now and waiting or
        * retrying. ptCardAuth resets it to false on every call that is not forced.
        */
       var initDone = false
       /**
        * Set by proceedCreditOnlyPayment before it starts the credit session. While it is true,
        * later credit-only calls only write a log entry.
        */
       var isCreditOnlyInProgress = false
       /**
        * Together with lastCreditRequestTime, this forms the one-second duplicate window checked
        * at the start of payViaCredit.
        */
       var lastCreditRequest: PayViaCreditRequest? = null
       private var lastCreditRequestTime: Long? = null
       /**
        * Together with lastDigitalAuthTime, this forms the one-second duplicate window checked by
        * ptDigitalAuthorization.
        */
       var lastDigitalAuthRequest: DigitalAuthRequest? = null
       private var lastDigitalAuthTime: Long? = null
       /** Set while a retried init runs, so repeated retry taps start no second one. */
       var isCreditInitPending = false
       var isPartPaymentInError = false
       /** Set when adding a card failed; posts [onAddCardFailed] when it turns true. */
       var addCardFailed = false
               set(value) {
                       // Every assignment of true posts a new Event, even when the flag was
                       // already true. Assigning false only stores the value.
                       field = value
                       if (value) onAddCardFailed.value = Event(true)
               }

       init {
               // Each of these three sources calls a PaymentStateObserver built with 0. A change
               // to the pay-later choice, the credit customer flag or the arrears flag therefore
               // reaches the same handler. MediatorLiveData only forwards source changes while
               // paymentMediator itself has an active observer.
               paymentMediator.addSource(isPayLater, PaymentStateObserver(this, 0))
               paymentMediator.addSource(creditPayment.isExistCreditCustomer, PaymentStateObserver(this, 0))
               paymentMediator.addSource(creditPayment.isCreditArrears, PaymentStateObserver(this, 0))
               // These sources use a PaymentStateObserver built with 1. bagUpdated is posted by
               // checkMultipleApiResults once the removed items are filtered out of the bag.
               resultMediator.addSource(refreshState, PaymentStateObserver(this, 1))
               resultMediator.addSource(bagUpdated, PaymentStateObserver(this, 1))
               resultMediator.addSource(retryState, PaymentStateObserver(this, 1))
       }

       companion object {
               const val INITIAL_STATE = 0

               /**
                * Only the My Account make-a-payment journey gets its own event name. Any other
                * value, including null, is logged under the native checkout payment error name.
                */
               @JvmStatic
               fun getErrorEventName(journeyType: String?): String {
                       return if (journeyType == CheckoutType.MAKE_A_PAYMENT_MYACCOUNT.value)
                               "make_a_payment_error"
                       else
                               "native_checkout_payment_error"
               }
       }

       /**
        * Pays the part payment via credit when "Pay Later" and part payment are both selected,
        * otherwise signals that the "Pay Now" flow should continue.
        */
       fun handleCreditEligibility() {
               // Both flags must be exactly true, so a null value counts as false and sends the
               // flow to pay now. The loading event is set with value, so this expects to be
               // called on the main thread.
               if (isPayLater.value == true && creditPayment.isPartPayment.value == true) {
                       isLoading.value = Event(true)
                       payViaCredit()
               } else {
                       payNowEvent.postValue(Event(true))
               }
       }

       /**
        * Fetches the credit wrapper details. [isInit] chooses between the initial fetch and a refresh,
        * [cvs] decides whether the call is tracked in the api result map.
        */
       fun checkCreditWrapper(isInit: Boolean, cvs: Boolean, trailOnlyPrice: BigDecimal? = null) {
               isLoading.value = Event(true)
               // The enum ordinal is the key in the api result map and in the failure types. That
               // map is also written to the saved state, so reordering PaymentInitAction changes which
               // key a restored result belongs to.
               val eventType = (if (isInit) PaymentInitAction.INIT_CREDIT_WRAPPER else PaymentInitAction.REFRESH_CREDIT_WRAPPER).ordinal
               // IN_PROGRESS is recorded only when cvs is true. Both handlers receive cvs and the
               // same ordinal so they can update that entry when the call ends.
               if (cvs) {
                       setApiStatus(eventType, MultipleApiResult(ApiStatus.IN_PROGRESS))
               }
               val onSuccess = CreditDetailsResponseHandler(this, cvs, eventType)
               val onError = CreditWrapperErrorHandler(eventType, isInit, cvs, this)
               // trailOnlyPrice is passed through unchanged; ptCardAuth always leaves it at the
               // default null.
               paymentUseCase.fetchCreditWrapper(trailOnlyPrice, onSuccess, onError)
       }

       /**
        * Handles failed init calls. Returns true when the failures were handled here
        * (credit wrapper or card service errors only), false otherwise.
        */
       fun handleInitFailures(failResults: List<ApiFailObject>, isCard: Boolean): Boolean {
               // initDone is read before anything else, so the branches below see whether the
               // first initialisation had already finished. Example: one INIT_CARD service failure
               // with isCard true skips the credit branch, shows the card error dialog and returns
               // true. One INIT_CREDIT_WRAPPER failure with isCard true falls through and returns
               // false.
               val wasInitDone = initDone
               // The retry flag is released on every call, even for an empty list, so a later
               // retry tap can start init again.
               isCreditInitPending = false
               if (failResults.isEmpty()) {
                       return true
               }
               // Network, unauthorised and payload-limit errors are left out here. If any of them
               // is present, the size comparison below fails and the method returns false.
               val serviceFailures = failResults.filter {
                       it.errorCode != ErrorCode.NETWORK_ERROR.code &&
                               it.errorCode != ErrorCode.UNAUTHORIZED_ERROR.code &&
                               it.errorCode != ErrorCode.BFF_PAYLOAD_MAX_LIMIT_REACHED.code
               }
               // The failures are handled here only when all of them are service errors, customer
               // details did not fail, and at most two calls failed. Three or more service
               // failures return false.
               if (failResults.size == serviceFailures.size &&
                       serviceFailures.none { it.eventEnum == PaymentInitAction.INIT_CUSTOMER_DETAILS.ordinal } &&
                       serviceFailures.size < 3
               ) {
                       val creditFailed = serviceFailures.any { it.eventEnum == PaymentInitAction.INIT_CREDIT_WRAPPER.ordinal }
                       val cardFailed = serviceFailures.any { it.eventEnum == PaymentInitAction.INIT_CARD.ordinal }
                       // A credit wrapper failure in the card journey is not handled here and
                       // falls through to false.
                       if (!creditFailed || !isCard) {
                               if (creditFailed) {
                                       // If init had already finished, the credit error is shown
                                       // and pay now is selected. Otherwise the code waits for
                                       // Google Pay availability when it is still unknown, or asks
                                       // for an init retry when it is known.
                                       if (wasInitDone) {
                                               showCreditServiceError(true)
                                       } else if (isGPayAvailable.value == null) {
                                               // observeForever is not tied to a lifecycle.
                                               // CreditWrapperInitObserver receives each later
                                               // value of isGPayAvailable, starting with the first
                                               // non-null one.
                                               isGPayAvailable.observeForever(CreditWrapperInitObserver(this))
                                       } else {
                                               retryInitEvent.value = Event(PaymentInitAction.INIT_CREDIT_WRAPPER)
                                       }
                                       if (cardFailed) {
                                               // When init had finished, the credit dialog was just
                                               // posted, so the card error is recorded without a
                                               // second dialog. Before init finished, the card
                                               // dialog is shown.
                                               showCardServiceError(!wasInitDone)
                                       }
                                       return true
                               }
                               if (cardFailed) {
                                       showCardServiceError(true)
                               }
                               // This also returns true when neither credit nor card failed, for
                               // example for a single INIT_MID_DETAILS service failure.
                               return true
                       }
               }
               return false
       }

       /**
        * Instance wrapper around the companion function for callers that hold the view model.
        */
       fun errorEventName(journeyType: String?): String = getErrorEventName(journeyType)

       /**
        * Proceeds with the credit only payment.
        * A part payment goes through the card flow for the remaining amount; otherwise a lock
        * prevents a second payment session from being started by repeated calls.
        */
       fun proceedCreditOnlyPayment() {
               // For a part payment, the remaining amount goes through the card path with
               // isArrears set to true. That selects the make-a-payment checkout journey and SPLIT
               // tracking in updateCreditCheckout.
               if (creditPayment.isPartPayment.value == true) {
                       updateExpiredSavedCard(creditPayment.calculateRemainingCredit(), true)
               } else {
                       trackAddPaymentInfo(AnalyticsPaymentType.CREDIT)
                       // The add-payment-info event is tracked before the duplicate check, so a
                       // blocked call is still counted in analytics.
                       if (isCreditOnlyInProgress) {
                               AnalyticsErrorLogger.logNonFatal("credit_wrapper_service_error", "LogOnly",
                                       Exception("proceedCreditOnlyPayment duplicate call - Locked to avoid. " + AnalyticsErrorLogger.describeContext()))
                       } else {
                               isCreditOnlyInProgress = true
                               startPaymentSession(PaymentMethod.Credit)
                       }
               }
       }

       /**
        * Prepares a payment card validation request for PAY_VIA_CARD payment
        *
        * @param amount The total amount for the transaction.
        * @param journeyType  The type of the journey
        * @param isCreditPayment If true, no cart id is required for the request.
        * @return true if validation request creating successful, false otherwise.
        */
       fun preparePaymentCardValidationRequest(amount: BigDecimal, journeyType: CheckoutType, isCreditPayment: Boolean): Boolean {
               val cardInput = cardPayment.cardInput
               // Month and year are parsed from the text fields. A null result from either makes
               // the request fail in the big condition below and the failure is logged.
               val expiryMonth = JodaDateUtils.parseMonth(cardInput.expiryMonth.value)
               val expiryYear = JodaDateUtils.parseYear(cardInput.expiryYear.value)
               val customerAccountTradingTitleId = customerDetails.value?.accountTradingTitleId

               // The billing address comes from one of three sources, in this order: the saved
               // card's stored address, the customer's account address under the name on the card,
               // or the address confirmed in the billing form. The last two need a non-empty name
               // on the card and give null otherwise.
               val billAddress: BillingAddress? = if (cardPayment.useSavedBillAddress.value == true) {
                       paymentRepository.entries[cardInput.cardToken.value]?.billingAddress
               } else if (cardPayment.billEqualDefaultAddressYes.value == true) {
                       val nameOnCard = cardInput.nameOnCard.value
                       val address = customerDetails.value?.accountAddress
                       if (!nameOnCard.isNullOrEmpty() && address != null) {
                               AddressFormatter.toBillingAddress(nameOnCard, address)
                       } else {
                               null
                       }
               } else {
                       val nameOnCard = cardInput.nameOnCard.value
                       val address = cardPayment.billAddressViewModel.confirmedAddressDetails
                       if (!nameOnCard.isNullOrEmpty() && address != null) {
                               AddressFormatter.toBillingAddress(nameOnCard, address)
                       } else {
                               null
                       }
               }?.apply {
                       // Applied to whichever address was chosen, so even a saved card's stored
                       // address carries the current name on the card. The name is empty when the
                       // field is null.
                       cardHoldersName = cardInput.nameOnCard.value ?: ""
               }

               // The email check runs before all other checks and posts emailErrorEvent. A caller
               // such as updateCreditCheckout also posts a generic error when this returns false.
               val emailAddress = customerDetails.value?.contactDetails?.emailAddress
               if (emailAddress.isNullOrEmpty()) {
                       AnalyticsErrorLogger.logError(
                               Exception("preparePaymentCardValidationRequest error - email address null or empty"),
                               errorEventName(journeyType.value)
                       )
                       emailErrorEvent.postValue(Event(true))
                       return false
               }
               // The first value is true without a cart for credit payments, and otherwise only
               // when a cart id exists. The second value is that cart id, or null for credit
               // payments.
               val isCartInfoPresent = getCardRequestPair(isCreditPayment)
               val cartIdOrTradingTitle = isCartInfoPresent.second
               if (expiryMonth != null &&
                       expiryYear != null &&
                       !customerAccountTradingTitleId.isNullOrEmpty() &&
                       billAddress != null &&
                       isCartInfoPresent.first
               ) {
                       // The month is padded to two digits: 5 becomes "05" and 11 stays "11".
                       val fExpiryMonth = if (expiryMonth <= 9) {
                               "0$expiryMonth"
                       } else {
                               expiryMonth.toString()
                       }
                       val fExpiryYear = expiryYear.toString()
                       // isSavedCard is sent as saveCardIndicator. defaultCardIndicator is true
                       // only when saved card details are not in use and the dpm option is
                       // checked.
                       val isSavedCard = cardPayment.savedCardOption.isChecked.value ?: false
                       val isNewCard =
                               cardPayment.useSavedCardDetails.value == false && cardPayment.dpmOption.isChecked.value == true
                       val bin: String
                       val panSuffix: String
                       val instrumentToken: String
                       val trandsientToken: String
                       // For a selected saved card, the bin, suffix and instrument token come from
                       // the repository entry, and the card token itself is sent as the transient
                       // token. A missing entry leaves those fields empty.
                       if (!cardInput.cardToken.value.isNullOrEmpty()) {
                               val savedCardItem = paymentRepository.entries[cardInput.cardToken.value]
                               bin = savedCardItem?.bin ?: ""
                               panSuffix = savedCardItem?.panSuffix ?: ""
                               trandsientToken = cardInput.cardToken.value ?: ""
                               instrumentToken = savedCardItem?.instrumentToken ?: ""
                       } else {
                               val maskedNumber = getMaskedCardNumber()
                               // For a new card number "1234567890123456", the bin is "123456" and
                               // the suffix is "3456". Six or fewer digits give an empty bin, and
                               // four or fewer give an empty suffix.
                               bin = if (maskedNumber.length > 6) {
                                       maskedNumber.substring(0, 6)
                               } else {
                                       ""
                               }
                               val maskedNumberForSuffix = getMaskedCardNumber()
                               panSuffix = if (maskedNumberForSuffix.length > 4) {
                                       maskedNumberForSuffix.substring(maskedNumberForSuffix.length - 4)
                               } else {
                                       ""
                               }
                               // In the mock environment, the transient token is the number of
                               // saved card entries written as text.
                               trandsientToken = if (BaseCheckoutRepository.isMockPdsEnvironment) {
                                       paymentRepository.entries.size.toString()
                               } else {
                                       ""
                               }
                               instrumentToken = ""
                       }
                       val cardNumber = getMaskedCardNumber()
                       // The brand is looked up in the saved entry stored under the transient
                       // token and matched to CardBrand by code. When no brand is found, it is
                       // detected from the masked number, and an undetected number gives an empty
                       // name.
                       val savedCardType = paymentRepository.entries[trandsientToken]?.cardType
                       val cardBrand = savedCardType?.let { type -> CardBrand.values().firstOrNull { it.code == type } }
                       val cardBrandName = if (cardBrand != null) {
                               cardBrand.getName()
                       } else {
                               CheckoutUtils.detectCardType(cardNumber)?.description ?: ""
                       }

                       val email = customerDetails.value?.contactDetails?.emailAddress ?: ""

                       val request = PeldeNorValidationRequest(
                               cartId = cartIdOrTradingTitle,
                               amount = amount,
                               expiryMonth = fExpiryMonth,
                               expiryYear = fExpiryYear,
                               transientToken = trandsientToken,
                               cardType = cardBrandName,
                               billingAddress = billAddress,
                               email = email,
                               authenticationTransactionId = "",
                               websiteIdentifier = customerAccountTradingTitleId,
                               jwtToken = "",
                               saveCardIndicator = isSavedCard,
                               defaultCardIndicator = isNewCard,
                               journeyType = journeyType.value,
                               bin = bin,
                               panSuffix = panSuffix,
                               instrumentToken = instrumentToken
                       )
                       // The request is stored on the shared holder so hasCardAuthRequest,
                       // ptCardinalAuthorization and ptPaymentCardAuthorization can read it. An
                       // existing PlaceOrderPayment keeps its other fields, and only its card
                       // request is replaced.
                       val paymentCardAuth = paymentRepository.viewModel
                       if (paymentCardAuth == null) {
                               paymentRepository.viewModel = PlaceOrderPayment(cardAuthRequest = request)
                       } else {
                               paymentCardAuth.cardAuthRequest = request
                       }
                       return true
               } else {
                       // The log message records each input the request needed, so it shows which
                       // one was missing.
                       val message = "preparePaymentCardValidationRequest error - journeyType: ${journeyType.value} , monthInput: $expiryMonth , yearInput: $expiryYear , customerAccountTradingTitleId: $customerAccountTradingTitleId , billAddress: $billAddress , cartId: $cartIdOrTradingTitle"
                       AnalyticsErrorLogger.logError(Exception(message), errorEventName(journeyType.value))
                       return false
               }
       }

       /**
        * Updates the expiry date of a saved card before paying with it.
        * Steps:
        * 1. Concatenate the year and the 2-digit month (e.g. "202205" for May 2022).
        * 2. Check if the resulting date is expired using `JodaDateUtils.isExpired()`.
        * 3. If the date is valid and not expired, submit the updated saved card details.
        * 4. If the date is expired, continue with the card checkout and log the error.
        */
       fun updateExpiredSavedCard(remainingCredit: BigDecimal, isArrears: Boolean) {
               // Only a saved card that needs a new expiry date is updated first. Every other case
               // goes straight to updateCreditCheckout with the same amount and arrears flag.
               if (cardPayment.useSavedCardDetails.value == true && cardPayment.needInputExpiryDate.value == true) {
                       val cardInput = cardPayment.cardInput
                       val selectedCardToken = cardInput.cardToken.value ?: ""
                       if (selectedCardToken.isEmpty()) {
                               AnalyticsErrorLogger.logNonFatal("payment_card_service_error", "Error",
                                       Exception("updateExpiredSavedCard - empty token , " + AnalyticsErrorLogger.describeContext()))
                               postGenericError()
                       } else {
                               val expiryMonth = JodaDateUtils.parseMonth(cardInput.expiryMonth.value)
                               val expiryYear = JodaDateUtils.parseYear(cardInput.expiryYear.value)
                               // The year and the two-digit month are joined: month 3 becomes "03"
                               // placed after the year, giving six characters for a four-digit
                               // year. Input that cannot be parsed gives null.
                               val newExpiryDate = if (expiryMonth != null && expiryYear != null) {
                                       val fExpiryMonth = if (expiryMonth <= 9) {
                                               "0$expiryMonth"
                                       } else {
                                               expiryMonth.toString()
                                       }
                                       "$expiryYear$fExpiryMonth"
                               } else {
                                       null
                               }
                               // A missing or expired date does not stop the payment: the card
                               // checkout continues and the rejected date is logged.
                               if (newExpiryDate != null && !JodaDateUtils.isExpired(newExpiryDate)) {
                                       val savedCardItem = paymentRepository.entries[cardInput.cardToken.value]
                                       val bin = savedCardItem?.bin ?: ""
                                       val panSuffix = savedCardItem?.panSuffix ?: ""
                                       val cardBrand = savedCardItem?.cardType ?: ""
                                       val billingAddress = savedCardItem?.billingAddress ?: BillingAddress()
                                       // When customer details are missing, the trading title
                                       // falls back to the brand setting. Fields the entry lacks
                                       // become empty strings or an empty BillingAddress.
                                       val accountTradingTitleId = customerDetails.value?.accountTradingTitleId ?: BrandSettings.getTradingTitleId()
                                       val isDefault = savedCardItem?.defaultCardIndicator ?: false
                                       val instrumentToken = savedCardItem?.instrumentToken ?: ""
                                       val request = AddEditCardRequest(bin, panSuffix, newExpiryDate, cardBrand, billingAddress, accountTradingTitleId, isDefault, instrumentToken = instrumentToken)
                                       // Without a bin and suffix no update is sent, and only a
                                       // generic error is posted.
                                       if (request.bin.isNotEmpty() && request.panSuffix.isNotEmpty()) {
                                               // CacheCardResponseLambda receives the token plus
                                               // the remainingCredit and isArrears values that
                                               // would otherwise go to updateCreditCheckout here.
                                               // UpdateExpiredCardErrorLambda receives the token
                                               // and the request.
                                               val onSuccess = CacheCardResponseLambda(selectedCardToken, this, remainingCredit, isArrears)
                                               val onError = UpdateExpiredCardErrorLambda(selectedCardToken, request, this)
                                               paymentUseCase.updatePaymentCard(selectedCardToken, request, onSuccess, onError)
                                       } else {
                                               AnalyticsErrorLogger.logNonFatal("payment_card_service_error", "Error",
                                                       Exception("updateExpiredSavedCard - empty request , " + AnalyticsErrorLogger.describeContext()))
                                               postGenericError()
                                       }
                               } else {
                                       updateCreditCheckout(remainingCredit, isArrears)
                                       AnalyticsErrorLogger.logNonFatal("payment_card_service_error", "Error",
                                               Exception("updateExpiredSavedCard - new date expired , " + AnalyticsErrorLogger.describeContext() + " , newExpiryDate: " + newExpiryDate))
                               }
                       }
               } else {
                       updateCreditCheckout(remainingCredit, isArrears)
               }
       }

       fun setCashCreditIndicator(cashCreditIndicator: PaymentType) {
               // Loading is shown on the calling thread, then the repository call runs on the IO
               // dispatcher with this view model as its callback target.
               isLoading.value = Event(true)
               viewModelScope.launch(Dispatchers.IO) {
                       checkoutRepository.updateCashCreditIndicator(cashCreditIndicator, this@PaymentBaseViewModel)
               }
       }

       /**
        * Authorizes a digital wallet payment.
        * The same request arriving again within a second is skipped and only logged.
        */
       fun ptDigitalAuthorization(paymentDigitalRequest: DigitalAuthRequest?) {
               // A null request is logged under the Google Pay error event and turned into a
               // generic error without showing loading.
               if (paymentDigitalRequest == null) {
                       AnalyticsErrorLogger.logNonFatal("google_pay_error", "Error",
                               Exception("ptDigitalAuthorization request null , " + AnalyticsErrorLogger.describeContext()))
                       postGenericError()
                       return
               }
               val now = System.currentTimeMillis()
               // Worked example: a first call at 5000 ms finds no stored time, so 0 + 1000 < 5000
               // resets the stored request. It then stores itself with time 5000. An equal request
               // at 5600 ms is skipped because 6000 is not below 5600. At 6200 ms the window has
               // passed and the call goes ahead.
               if ((lastDigitalAuthTime ?: 0L) + 1000L < now) {
                       lastDigitalAuthRequest = null
               }
               // Requests are compared with the request type's equals. A different request inside
               // the window goes ahead and replaces the stored one.
               if (lastDigitalAuthRequest == paymentDigitalRequest) {
                       AnalyticsErrorLogger.logNonFatal(
                               errorEventName(paymentDigitalRequest.journeyType),
                               "LogOnly",
                               Exception("ptDigitalAuthorization duplicate call - Skipped to avoid. " + AnalyticsErrorLogger.describeContext())
                       )
                       return
               }
               lastDigitalAuthRequest = paymentDigitalRequest
               lastDigitalAuthTime = now

               // postValue is used here, so this method can be called from any thread.
               isLoading.postValue(Event(true))
               viewModelScope.launch(Dispatchers.IO) {
                       checkoutRepository.authorizeDigitalPayment(paymentDigitalRequest, this@PaymentBaseViewModel)
               }
       }

       /**
        * Requests a flex key for the card payment of the current customer's trading title.
        */
       fun ptGenFlexKey() {
               val accountTradingTitleId = customerDetails.value?.accountTradingTitleId
               // A missing trading title stops the flow through showError with the general error.
               // showError then decides, from the code, which event to post.
               if (accountTradingTitleId == null) {
                       val error = Exception("ptGenFlexKey - missing webSiteIdentifier , " + AnalyticsErrorLogger.describeContext())
                       AnalyticsErrorLogger.logNonFatal(
                               errorEventName(paymentRepository.viewModel?.cardAuthRequest?.journeyType),
                               "Error",
                               error
                       )
                       showError(PaymentInitAction.PAY_VIA_CARD, ErrorCode.GENERAL_ERROR.message, ErrorCode.GENERAL_ERROR.code)
                       return
               }
               isLoading.value = Event(true)
               // paymentOption is "existing" when saved card details are used and "new" otherwise.
               // isNewCard is derived from it and passed along with it.
               val paymentOption = if (cardPayment.useSavedCardDetails.value == true) "existing" else "new"
               val isNewCard = paymentOption == "new"

               viewModelScope.launch(Dispatchers.IO) {
                       checkoutRepository.requestFlexKey(accountTradingTitleId, paymentOption, this@PaymentBaseViewModel, isNewCard)
               }
       }

       /**
        * Starts the cardinal authorization for the prepared card request.
        * The billing address must contain all mandatory fields.
        */
       fun ptCardinalAuthorization() {
               // Copied into a local val so the null check holds for the rest of the method,
               // including inside the launched coroutine.
               val cardinalSessionId = cardinalSessionId
               if (cardinalSessionId == null) {
                       genericErrorEvent.postValue(Event(SnackbarMessage(
                               TextOrResource(ErrorCode.GENERAL_ERROR.message),
                               ErrorCode.GENERAL_ERROR.code
                       )))
                       return
               }

               // When no request was prepared, hasCardAuthRequest itself clears loading and posts
               // the generic error.
               if (!hasCardAuthRequest()) return

               isLoading.postValue(Event(true))

               val authRequest = paymentRepository.viewModel?.cardAuthRequest
               val billingAddress = authRequest?.billingAddress

               // Country, first line and postcode must all be non-empty, and a null address counts
               // as empty. If any is missing, the stored address is posted through
               // billingAddressEvent along with the mandatory fields error.
               val hasEmptyAddressFields =
                       billingAddress?.country.isNullOrEmpty() ||
                               billingAddress?.line1.isNullOrEmpty() ||
                               billingAddress?.postalcode.isNullOrEmpty()

               if (hasEmptyAddressFields) {
                       generalErrorEvent.postValue(Event(SnackbarMessage(
                               TextOrResource(ErrorCode.BILLING_ADDRESS_MANDATORY_FIELDS_NOT_ENTERED.message),
                               ErrorCode.BILLING_ADDRESS_MANDATORY_FIELDS_NOT_ENTERED.code
                       )))
                       if (authRequest != null) {
                               billingAddressEvent.postValue(Event(authRequest.billingAddress))
                       }
                       return
               }

               val customer = customerDetails.value
               // Null fields of the stored request fall back to fixed values such as "01", "1990",
               // zero or empty strings. permanentToken is always null in this request.
               val cardAuthRequestData = PeldeNorEnrollmentRequest(
                       cartId = authRequest?.cartId,
                       amount = authRequest?.amount ?: BigDecimal.ZERO,
                       expiryMonth = authRequest?.expiryMonth ?: "01",
                       expiryYear = authRequest?.expiryYear ?: "1990",
                       transientToken = authRequest?.transientToken ?: "",
                       permanentToken = null,
                       cardType = authRequest?.cardType ?: "",
                       email = authRequest?.email ?: "",
                       billingAddress = authRequest?.billingAddress ?: BillingAddress(),
                       websiteIdentifier = authRequest?.websiteIdentifier ?: "",
                       sessionId = cardinalSessionId,
                       journeyType = authRequest?.journeyType ?: "",
                       bin = authRequest?.bin ?: "",
                       panSuffix = authRequest?.panSuffix ?: "",
                       instrumentToken = authRequest?.instrumentToken
               )
               viewModelScope.launch(Dispatchers.IO) {
                       checkoutRepository.requestCardinalAuth(cardAuthRequestData, this@PaymentBaseViewModel, cardinalSessionId)
               }
       }

       /**
        * Initiates payment card authorization for the prepared card request.
        */
       fun ptPaymentCardAuthorization() {
               // The card payment only starts when a card request was prepared earlier by
               // preparePaymentCardValidationRequest.
               if (hasCardAuthRequest()) {
                       isLoading.postValue(Event(true))
                       viewModelScope.launch(Dispatchers.IO) {
                               checkoutRepository.payWithCard(this@PaymentBaseViewModel)
                       }
               } else {
                       val error = Exception("b4 ptPaymentCardAuthorization request - empty cardAuthRequest , " + AnalyticsErrorLogger.describeContext())
                       AnalyticsErrorLogger.logNonFatal(errorEventName(paymentRepository.viewModel?.cardAuthRequest?.journeyType), "Error", error)
                       postGenericError()
               }
       }

       fun ptCardAuth(
               forceInit: Boolean, isPayNow: Boolean, isCard: Boolean,
               isGPay: Boolean, checkCardinal: Boolean, forceMidInit: Boolean, forceInitCard: Boolean
       ) {
               // Without forceInit, every recorded result is cleared, so all the init calls below
               // may start again. With forceInit, only calls not yet marked SUCCESS run. Example:
               // forceInit true, isCard true and isGPay false, with credit wrapper done and
               // merchant details loaded: only initCardDetails runs.
               if (!forceInit) {
                       initDone = false
                       multipleApiResultMap.clear()
               }

               // Init customer details
               if (multipleApiResultMap[PaymentInitAction.INIT_CUSTOMER_DETAILS.ordinal]?.status != ApiStatus.SUCCESS) {
                       isLoading.value = Event(true)
                       setApiStatus(PaymentInitAction.INIT_CUSTOMER_DETAILS.ordinal,
                               MultipleApiResult(ApiStatus.IN_PROGRESS))
                       val onSuccess = PaymentResponseHandler(this, isGPay)
                       val onError = InitCustomerDetailsErrorHandler(this)
                       paymentUseCase.fetchCustomerDetails(isPayNow, onSuccess, onError)
               }

               // Init or refresh credit wrapper
               if (!isGPay || forceMidInit) {
                       if (isCard && multipleApiResultMap[PaymentInitAction.INIT_CREDIT_WRAPPER.ordinal]?.status != ApiStatus.SUCCESS) {
                               checkCreditWrapper(true, true)
                       } else if (!isCard && creditPayment.isCreditServiceError.value != true &&
                               multipleApiResultMap[PaymentInitAction.REFRESH_CREDIT_WRAPPER.ordinal]?.status != ApiStatus.SUCCESS
                       ) {
                               checkCreditWrapper(false, true)
                       }
               }

               // Init card details
               if ((!isGPay || forceInitCard) && isCard &&
                       multipleApiResultMap[PaymentInitAction.INIT_CARD.ordinal]?.status != ApiStatus.SUCCESS
               ) {
                       initCardDetails(true)
               }

               // Google Pay takes the trading title from the payment session's customer details;
               // other journeys take it from the cart.
               val accountTradingTitleId = if (isGPay) {
                       checkoutRepository.customerDetails?.accountTradingTitleId
               } else {
                       bagRepository.cartDetails?.accountTradingTitleId
               }
               // Init mid details
               if ((!isGPay || checkCardinal) && midDetailsResponse.value == null && FeatureFlags.isGooglePayEnabled()) {
                       if (!accountTradingTitleId.isNullOrEmpty()) {
                               if (multipleApiResultMap[PaymentInitAction.INIT_MID_DETAILS.ordinal]?.status != ApiStatus.SUCCESS) {
                                       initMidDetails(accountTradingTitleId, isGPay)
                               }
                       } else {
                               setApiStatus(PaymentInitAction.INIT_MID_DETAILS.ordinal,
                                       MultipleApiResult(ApiStatus.WAIT_FOR_OTHER))
                       }
               }
       }

       fun checkMultipleApiResults(expectedResultsCount: Int, items: List<BagObject>) {
               // expectedResultsCount is the index of the next item to remove. Below the list
               // size, it sets that item's quantity to 0 and passes a NextItemCallback holding the
               // list and index. At the list size, it removes the items from the bag. With two
               // items, calls with 0 and 1 start updates and a call with 2 ends the run.
               if (expectedResultsCount == items.size) {
                       val bagItems = bagRepository.bagObjectsLiveData
                       // Every bag entry whose sku7 matches a removed item is filtered out. The
                       // LiveData is set with value, so this branch must run on the main thread.
                       bagItems.value = bagItems.value?.filter { currentItem ->
                               items.none { it.sku7 == currentItem.sku7 }
                       }
                       bagUpdated.postValue(true)
                       return
               }
               viewModelScope.launch {
                       // When no cart is loaded, the coroutine ends and no further update or
                       // bagUpdated signal follows.
                       val cart = bagRepository.cartLiveData.value ?: return@launch
                       bagRepository.updateQuantity(items[expectedResultsCount], 0, cart,
                               NextItemCallback(this@PaymentBaseViewModel, items, expectedResultsCount))
               }
       }

       /**
        * Stores the payment screen state, including the sub view models, in the saved state handles.
        */
       open fun trackPaymentState() {
               // The api result map goes into stateHandle so the init calls still count as started
               // or finished after restoration. Its keys are PaymentInitAction ordinals, so they
               // depend on the enum order.
               stateHandle["multipleApiResultMap"] = multipleApiResultMap
               cardPayment.cardInput.saveToState()
               cardPayment.cardError.saveToState()
               cardPayment.billAddressViewModel.saveState()
               cardPayment.dpmOption.saveState()
               cardPayment.savedCardOption.saveState()

               val cardState = cardPayment.state
               cardState["fetch_payment_option"] = cardPayment.fetchPaymentOption.value
               cardState["paymentCard_cvvSubText"] = cardPayment.cvvSubText.value
               cardState["paymentCard_showNewCardHeader"] = cardPayment.showNewCardHeader.value
               cardState["paymentCard_isUseSavedCardDetails"] = cardPayment.useSavedCardDetails.value
               cardState["paymentCard_cardDetailsBgColor"] = cardPayment.cardDetailsBgColor.value
               cardState["paymentCard_isNeedInputExpiryDate"] = cardPayment.needInputExpiryDate.value
               cardState["paymentCard_isCardServiceError"] = cardPayment.isCardServiceError.value
               cardState["paymentCard_isUseSavedBillAddress"] = cardPayment.useSavedBillAddress.value
               cardState["paymentCard_savedCardDetails"] = cardPayment.savedCardDetails.value
               cardState["paymentCard_savedCardDrawableId"] = cardPayment.savedCardDrawableId.value
               cardState["paymentCard_isBillEqualDefaultAddressYes"] = cardPayment.billEqualDefaultAddressYes.value
               cardState["paymentCard_isBillEqualDefaultAddressNo"] = cardPayment.billEqualDefaultAddressNo.value
               cardState["paymentCard_billAddressQuestionTextColor"] = cardPayment.billAddressQuestionTextColor.value
               cardState["paymentCard_billAddressConfirmationYesButton"] = cardPayment.billAddressYesButton.value
               cardState["paymentCard_billAddressConfirmationNoButton"] = cardPayment.billAddressNoButton.value
               cardState["paymentCard_billAddressConfirmed"] = cardPayment.billAddressConfirmed.value
               cardState["lastCardOptionIsGPay"] = cardPayment.isLastCardOptionGPay
               cardState["optionsCardSelected"] = cardPayment.optionsCardSelected.value
               cardState["optionsGPaySelected"] = cardPayment.optionsGPaySelected.value

               val creditState = creditPayment.state
               creditState["paymentCredit_checkoutContent"] = creditPayment.checkoutContent.value
               creditState["paymentCredit_creditDetails"] = creditPayment.creditDetails
               creditState["paymentCredit_availableSpendText"] = creditPayment.availableSpendText.value
               creditState["paymentCredit_brandDrawableId"] = creditPayment.brandDrawableId.value
               creditState["paymentCredit_existPayWithTitle"] = creditPayment.existPayWithTitle.value
               // Spanned warning texts are stored as HTML strings through toHtml, because that is
               // the form they are saved in.
               creditState["paymentCredit_exceedCreditLimitWarningText"] = creditPayment.exceedCreditLimitWarning.value?.toHtml()
               creditState["paymentCredit_showCreditPromotion"] = creditPayment.showCreditPromotion.value
               creditState["paymentCredit_isExistCreditCustomer"] = creditPayment.isExistCreditCustomer.value
               creditState["paymentCredit_isCreditArrears"] = creditPayment.isCreditArrears.value
               creditState["paymentCredit_arrearsWarningText"] = creditPayment.arrearsWarning.value?.toHtml()
               creditState["paymentCredit_arrearsAdminChargeText"] = creditPayment.arrearsAdminCharge.value?.toHtml()
               creditState["arrearsShowPhoneNumberMessage"] = creditPayment.arrearsShowPhoneNumberMessage.value
               creditState["arrearsShowMakeAPaymentBtn"] = creditPayment.arrearsShowMakeAPaymentBtn.value
               creditState["arrearsShowAlternativePaymentMessage"] = creditPayment.arrearsShowAlternativePaymentMessage.value
               creditState["isCardPaymentOnly"] = creditPayment.isCardPaymentOnly.value
               creditState["isCreditServiceError"] = creditPayment.isCreditServiceError.value
               creditState["paymentCredit_isPartPayment"] = creditPayment.isPartPayment.value
               creditState["paymentCredit_phoneText"] = creditPayment.phoneText.value

               // These keys mirror the ones read by the property initialisers above, including
               // "tmxnextStep" and "gpayAmountMakeApaymentMyAccount". A key that differed would
               // lose its value when the state is restored.
               savedState["accountAddress"] = accountAddress.value
               savedState["deliveryAddress"] = deliveryAddress.value
               savedState["paymentBtnEnabled"] = paymentBtnEnabled.value
               savedState["paymentBtnText"] = paymentBtnText.value
               savedState["checkoutTotalPrice"] = checkoutTotalPrice.value
               savedState["isPayNow"] = isPayNow.value
               savedState["isPayLater"] = isPayLater.value
               savedState["tmxSessionId"] = tmxSessionId
               savedState["tmxnextStep"] = tmxNextStep
               savedState["flexKeyResponse"] = flexKeyResponse
               savedState["cardinalInitJwt"] = cardinalInitJwt
               savedState["cardinalSessionId"] = cardinalSessionId
               savedState["skipResumeIfPaymentInProgress"] = skipResumeIfPaymentInProgress
               savedState["midDetailsResponse"] = midDetailsResponse.value
               savedState["gPayInitTradingTitleId"] = gPayInitTradingTitleId
               savedState["isGPayAvailable"] = isGPayAvailable.value
               savedState["gpayAmountMakeApaymentMyAccount"] = gpayAmountMyAccount.value
       }

       fun startGPayFlow() {
               // Google Pay starts through the same placeOrderEvent that the place-order button
               // uses.
               placeOrderEvent.value = Event(true)
       }

       fun selectPayLater() {
               // Pay later and pay now are always set as opposites. isPayLater is a
               // paymentMediator source, so each change reaches PaymentStateObserver while the
               // mediator is observed.
               isPayLater.value = true
               isPayNow.value = false
       }

       /** A card or Google Pay option was chosen. */
       fun cardSelected() {
               cardPayment.isGPayOrCCSelected.value = true
       }

       /** The card or Google Pay option lost its selection. */
       fun methodNotSelected() {
               cardPayment.isGPayOrCCSelected.value = false
       }

       /** Sets the part payment and arrears flags and the total the payment summary shows. */
       fun updatePaymentSummary(isPartPayment: Boolean, isArrears: Boolean, total: BigDecimal?) {
               // isCreditArrears is a paymentMediator source, so this update can also trigger
               // PaymentStateObserver. The total may be null.
               creditPayment.isPartPayment.value = isPartPayment
               creditPayment.isCreditArrears.value = isArrears
               checkoutTotalPrice.value = total
       }

       fun selectPayNow() {
               isPayNow.value = true
               isPayLater.value = false
       }

       /**
        * Posts the standard error message and error code to [generalErrorEvent].
        */
       fun postGenericError() {
               // Uses postValue, so it works from the IO coroutines and callbacks as well as from
               // the main thread.
               generalErrorEvent.postValue(
                       Event(
                               SnackbarMessage(
                                       TextOrResource(ErrorCode.GENERAL_ERROR.message),
                                       ErrorCode.GENERAL_ERROR.code
                               )
                       )
               )
       }

       fun updateAccountAddress() {
               // Builds a billing address with an empty name from the cart's account address so
               // that formatCardAddress can be reused. Without cart details, the text becomes
               // empty.
               val address = bagRepository.cartDetails?.accountAddress
               var formattedAddress = ""
               if (address != null) {
                       formattedAddress = AddressFormatter.formatCardAddress(AddressFormatter.toBillingAddress("", address))
               }
               accountAddress.value = formattedAddress
       }

       fun refreshPayment() {
               isLoading.value = Event(true)
               // Launched without a dispatcher, so the refresh starts on viewModelScope's main
               // dispatcher, unlike the IO launches elsewhere.
               viewModelScope.launch {
                       checkoutRepository.refreshPaymentDetails(this@PaymentBaseViewModel)
               }
       }

       /** Verifies that a card authentication request is available.
        * If it is missing, the loading state is cleared and a generic error is posted.
        * @return `true` if an authentication request exists, `false` otherwise.
        */
       fun hasCardAuthRequest(): Boolean {
               // Only checks that a card request exists, not its contents.
               val paymentCardAuth = paymentRepository.viewModel
               if (paymentCardAuth?.cardAuthRequest == null) {
                       isLoading.postValue(Event(false))
                       postGenericError()
                       return false
               }
               return true
       }

       /**
        * Pays the order via credit.
        * The same request arriving again within a second is skipped and only logged.
        */
       fun payViaCredit() {
               val now = System.currentTimeMillis()
               // Unlike ptDigitalAuthorization, any stored request inside the one-second window
               // blocks the call, whatever its content. Example: a call at 5000 ms stores its
               // request. A call at 5800 ms is skipped. A call at 6100 ms resets the stored
               // request and goes ahead.
               if ((lastCreditRequestTime ?: 0L) + 1000L < now) {
                       lastCreditRequest = null
               }
               if (lastCreditRequest != null) {
                       AnalyticsErrorLogger.logNonFatal("credit_wrapper_service_error", "LogOnly",
                               Exception("cwPayViaCredit duplicate call - Skipped to avoid - Scenario A. " + AnalyticsErrorLogger.describeContext()))
                       return
               }
               isLoading.value = Event(true)
               // When customer details are missing, the trading title falls back to the brand
               // setting.
               val accountTradingTitleId = customerDetails.value?.accountTradingTitleId ?: BrandSettings.getTradingTitleId()
               // If the bag total is unknown, the call is logged and a generic error posted; no
               // request is stored, so the next call is not blocked.
               val orderAmount = BagRepository.getInstance().getTotalPrice(null, true)
               if (orderAmount != null) {
                       // A missing cart id is sent as an empty string.
                       val cartId = bagRepository.getCartId() ?: ""
                       val request = PayViaCreditRequest(
                               orderAmount,
                               cartId,
                               accountTradingTitleId,
                               currency = BrandHelper.getCurrencyCode(),
                               partPaymentIndicator = creditPayment.isPartPayment.value ?: false
                       )
                       if (lastCreditRequest == request) {
                               AnalyticsErrorLogger.logNonFatal("credit_wrapper_service_error", "LogOnly",
                                       Exception("cwPayViaCredit duplicate call - Skipped to avoid - Scenario B. " + AnalyticsErrorLogger.describeContext()))
                               return
                       }
                       lastCreditRequest = request
                       lastCreditRequestTime = now
                       viewModelScope.launch(Dispatchers.IO) {
                               checkoutRepository.payViaCredit(request, this@PaymentBaseViewModel, accountTradingTitleId)
                       }
               } else {
                       AnalyticsErrorLogger.logNonFatal("credit_wrapper_service_error", "Error",
                               Exception("cwPayViaCredit full order amount is null: " + AnalyticsErrorLogger.describeContext()))
                       postGenericError()
               }
       }

       /**
        * Prepares the card validation request and starts the card payment session.
        */
       fun updateCreditCheckout(remainingCredit: BigDecimal, isArrears: Boolean) {
               // Arrears selects SPLIT tracking and the make-a-payment checkout journey; otherwise
               // the journey is card checkout. In both cases a cart id is required, and
               // remainingCredit is used as the amount.
               trackAddPaymentInfo(if (isArrears) AnalyticsPaymentType.SPLIT else AnalyticsPaymentType.CARD)
               if (preparePaymentCardValidationRequest(
                               remainingCredit,
                               if (isArrears) CheckoutType.MAKE_A_PAYMENT_CHECKOUT else CheckoutType.CARD_CHECKOUT,
                               false
                       )
               ) {
                       startPaymentSession(PaymentMethod.Card)
               } else {
                       postGenericError()
               }
       }

       /**
        * Starts a payment session: updates the session details and runs the ThreatMetrix profiling
        * (skipped in the mock environment) before continuing with [nextStep].
        */
       fun startPaymentSession(nextStep: PaymentMethod) {
               // Clearing the map drops the init results too. A later ptCardAuth, even with
               // forceInit, will therefore start its init calls again.
               multipleApiResultMap.clear()
               val cartId = bagRepository.getCartId() ?: ""
               // Example: cart "C1" at 5000 ms gives the session id "C1:5000". With no cart, the
               // id starts with the colon.
               val sessionId = cartId + ":" + System.currentTimeMillis()
               tmxSessionId = sessionId
               tmxNextStep = nextStep
               isLoading.value = Event(true)
               setApiStatus(PaymentInitAction.TX_SC_UPDATE_SESSION_DETAILS.ordinal, MultipleApiResult(ApiStatus.IN_PROGRESS))
               // The first argument is true only when hasNoPriorOrders is exactly false. Missing
               // customer details give false.
               val sessionDetailsRequest = SessionDetailsRequest(customerDetails.value?.hasNoPriorOrders == false, sessionId)
               viewModelScope.launch(Dispatchers.IO) {
                       checkoutRepository.updateSessionDetails(sessionDetailsRequest, this@PaymentBaseViewModel)
               }
               // In the mock environment, profiling is marked SUCCESS at once, so only the session
               // details call stays in progress.
               if (BaseCheckoutRepository.isMockPdsEnvironment) {
                       setApiStatus(PaymentInitAction.TX_PROFILE.ordinal, MultipleApiResult(ApiStatus.SUCCESS))
               } else {
                       val options = TMXProfilingOptions().setCustomAttributes(null)
                       // The profiling session id is the same session id with a fixed prefix.
                       // PaymentProfilingNotifier receives the profiling result for this view
                       // model.
                       options.setSessionID("EXAMPLESHOP_DM$sessionId")
                       isLoading.value = Event(true)
                       setApiStatus(PaymentInitAction.TX_PROFILE.ordinal, MultipleApiResult(ApiStatus.IN_PROGRESS))
                       TMXProfiling.getInstance().profile(options, PaymentProfilingNotifier(this))
               }
       }

       /**
        * Returns a masked card number consisting of the first 6 (BIN) digits and last 4 digits
        * for a saved card, or the entered card number without spaces.
        */
       fun getMaskedCardNumber(): String {
               var accountNumber = ""
               val cardInput = cardPayment.cardInput
               val cardToken = cardInput.cardToken.value
               // Example: a saved card with bin "123456" and suffix "7890" gives
               // "123456XXXXXX7890". A new card entered as "1234 5678" gives "12345678". A token
               // with no matching entry gives an empty string.
               if (cardToken != null && cardToken.isNotEmpty()) {
                       val savedCardItem = paymentRepository.entries[cardInput.cardToken.value]
                       if (savedCardItem != null) {
                               accountNumber = savedCardItem.bin + "XXXXXX" + savedCardItem.panSuffix
                       }
               } else {
                       accountNumber = (cardInput.cardNumber.value ?: "").replace(" ", "")
               }
               return accountNumber
       }

       fun showError(event: PaymentInitAction, message: String?, code: Int) {
               // Cart errors and failed part payments via credit go to apiFailEvent and stop
               // loading. Other errors become a snackbar on generalErrorEvent and leave loading
               // unchanged. A null message falls back to the general error text.
               val errorMessage = message ?: ErrorCode.GENERAL_ERROR.message
               if (CheckoutUtils.isCartError(code)) {
                       isLoading.postValue(Event(false))
                       apiFailEvent.postValue(Event(ApiFailObject(event.ordinal, errorMessage, code, false, true)))
               } else if (event == PaymentInitAction.PAY_VIA_CREDIT && creditPayment.isPartPayment.value == true) {
                       isLoading.postValue(Event(false))
                       apiFailEvent.postValue(Event(ApiFailObject(PaymentInitAction.PAY_VIA_CREDIT.ordinal, errorMessage, code, false)))
               } else {
                       generalErrorEvent.postValue(Event(SnackbarMessage(TextOrResource(errorMessage), code)))
               }
       }

       /**
        * Fetches the Google Pay merchant details for the given trading title ID.
        */
       fun initMidDetails(accountTradingTitleId: String, isProgress: Boolean) {
               // isProgress is passed through to the repository; ptCardAuth passes its isGPay flag
               // here.
               isLoading.value = Event(true)
               setApiStatus(
                       PaymentInitAction.INIT_MID_DETAILS.ordinal,
                       MultipleApiResult(ApiStatus.IN_PROGRESS)
               )
               viewModelScope.launch(Dispatchers.IO) {
                       checkoutRepository.fetchMidDetailsRequest(
                               accountTradingTitleId,
                               this@PaymentBaseViewModel,
                               isProgress
                       )
               }
       }

       /**
        * Fetches the saved cards. If [isPayNow] is true, the call is tracked in the api result map.
        */
       fun initCardDetails(isPayNow: Boolean) {
               isLoading.value = Event(true)
               // Only a pay-now fetch is recorded in the api result map. The handlers receive the
               // same flag.
               if (isPayNow) {
                       setApiStatus(PaymentInitAction.INIT_CARD.ordinal, MultipleApiResult(ApiStatus.IN_PROGRESS))
               }
               val onSuccess = PaymentMethodsLoadedHandler(this, isPayNow)
               val onError = InitCardErrorLambda(isPayNow, this)
               paymentUseCase.fetchPaymentCards(onSuccess, onError)
       }

       /**
        * Returns whether the request can be made and the cart id to use.
        * Without a cart ([isCreditCard] true) no cart id is needed.
        */
       fun getCardRequestPair(isCreditCard: Boolean): Pair<Boolean, String?> {
               // Example: with cart id "A1" it returns (true, "A1"). With no cart id it returns
               // (false, null). For credit or My Account callers it returns (true, null).
               return if (isCreditCard) {
                       Pair(true, null)
               } else {
                       val cartId = bagRepository.getCartId()
                       Pair(!cartId.isNullOrEmpty(), cartId)
               }
       }

       /**
        * Checks whether Google Pay can be used with the merchant details, or marks it unavailable.
        */
       fun checkGooglePayReady(activity: BaseActivityForGooglePay?, onReady: (Boolean) -> Unit) {
               // All three merchant fields must be present, and the allowed wallets must include
               // Google Pay. Otherwise, and also without an activity or client, availability is
               // set to false and the gap is logged. The readiness answer arrives later through
               // GooglePayReadyCallback, which also receives onReady.
               if (activity != null && (activity.googlePayClient != null)) {
                       val merchantId = midDetailsResponse.value?.merchantId
                       val allowedCardNetworks = midDetailsResponse.value?.digitalCardsAllowed
                       val supportedWallets = midDetailsResponse.value?.paymentModesAllowed
                       if (!merchantId.isNullOrEmpty() && !allowedCardNetworks.isNullOrEmpty() &&
                               supportedWallets != null && supportedWallets.contains(WalletType.GOOGLE_PAY.value)
                       ) {
                               // The cast picks JSONArray's Collection constructor for the list of
                               // allowed card networks.
                               val cardNetworks = JSONArray(allowedCardNetworks as Collection<*>)
                               val readyToPayRequest: JSONObject? = try {
                                       GooglePayRequests.baseRequest.apply {
                                               put("allowedPaymentMethods", JSONArray().put(GooglePayRequests.buildCardPaymentMethod(cardNetworks)))
                                       }
                               } catch (e: JSONException) {
                                       GooglePayRequests.logPaymentError("GpayIsReadyToPayRequest", "${e.message}", "allowedCardNetworks: $cardNetworks")
                                       null
                               }
                               // A JSON error returns after logging and leaves isGPayAvailable
                               // unchanged, so it can stay null.
                               if (readyToPayRequest == null) {
                                       return
                               }
                               val request = IsReadyToPayRequest.fromJson(readyToPayRequest.toString())
                               activity.googlePayClient!!.isReadyToPay(request)
                                       .addOnCompleteListener(GooglePayReadyCallback(this, request, onReady))
                               return
                       }
               }
               isGPayAvailable.value = false
               logGPayMissingData("")
       }

       fun trackAddPaymentInfo(paymentType: AnalyticsPaymentType) {
               // The value is the bag total as a double, or zero when the total is unknown. Items
               // are added only when the bag LiveData holds a list.
               val orderTotal = bagRepository.getTotalPrice(null, true) ?: BigDecimal.ZERO
               val tracker = FirebaseTracker.getInstance()
               val bagItems = bagRepository.bagObjectsLiveData.value
               val itemBundles = if (bagItems != null) FirebaseTracker.toItemBundles(bagItems) else null
               val params = Bundle()
               params.putString("currency", FirebaseTracker.sourceName)
               params.putDouble("value", orderTotal.toDouble())
               if (itemBundles != null) {
                       params.putParcelableArray("items", itemBundles.toTypedArray())
               }
               params.putString("payment_type", paymentType.value)
               tracker.logEvent(params, "add_payment_info")
       }

       fun logTradingTitleMismatch() {
               // Logs the trading title Google Pay was initialised with next to the customer's own
               // trading title.
               val context = AnalyticsErrorLogger.describeContext()
               val customerTradingTitleId = customerDetails.value?.accountTradingTitleId
               val message = "gPayInitTradingTitleId mismatch , " + context + " , gPayInitTradingTitleId: " +
                       gPayInitTradingTitleId + " , customerTradingTitleId " + customerTradingTitleId
               AnalyticsErrorLogger.logNonFatal("google_pay_error", "Error", Exception(message))
       }

       fun logGPayMissingData(details: String) {
               // The log gives the merchant id and the number of allowed card networks, plus any
               // extra details from the caller.
               val context = AnalyticsErrorLogger.describeContext()
               val merchantId = midDetailsResponse.value?.merchantId
               val digitalCardsAllowed = midDetailsResponse.value?.digitalCardsAllowed?.size ?: 0
               val message = "gPayPaymentDataRequest - missing data , " + context + " , mid: " + merchantId +
                       ", digitalCardsAllowed: " + digitalCardsAllowed + ", " + details
               AnalyticsErrorLogger.logNonFatal("google_pay_error", "Error", Exception(message))
       }

       fun logGPayUnavailable() {
               // Logs both trading titles when Google Pay availability is set to false.
               val context = AnalyticsErrorLogger.describeContext()
               val customerTradingTitleId = customerDetails.value?.accountTradingTitleId
               val message = "gPaySetGPayAvailable false, " + context + ", gPayInitTradingTitleId: " +
                       gPayInitTradingTitleId + ", customerTradingTitleId: " + customerTradingTitleId
               AnalyticsErrorLogger.logNonFatal("google_pay_error", "Error", Exception(message))
       }

       /**
        * Marks the credit wrapper service as failed, switches to "Pay Now" and, if [showDialog]
        * is true, posts the credit service error message.
        */
       fun showCreditServiceError(showDialog: Boolean) {
               // Switching to pay now also changes isPayLater, which notifies paymentMediator.
               // While isCreditServiceError is true, ptCardAuth skips the credit refresh for
               // non-card journeys. The event is set with value, so this must run on the main
               // thread.
               creditPayment.isCreditServiceError.value = true
               isCreditInitPending = false
               selectPayNow()
               if (showDialog) {
                       generalErrorEvent.value = Event(
                               SnackbarMessage(
                                       TextOrResource(R.string.payment_credit_service_error),
                                       ErrorCode.GENERAL_ERROR.code
                               )
                       )
               }
       }

       /**
        * Opens the Google Pay sheet for the amount of the current journey.
        */
       fun launchGooglePay(
               activity: BaseActivityForGooglePay?,
               priceFormatter: PriceTextFormatter?,
               onStart: () -> Unit,
               onError: () -> Unit,
               isMyAccount: Boolean
       ) {
               // Without an activity or client, nothing happens, not even onError.
               if (activity != null && (activity.googlePayClient != null)) {
                       // The flag is set, onStart runs and the add-payment-info event is logged
                       // before any of the data checks below.
                       skipResumeIfPaymentInProgress = true
                       onStart.invoke()
                       trackAddPaymentInfo(
                               if (!isMyAccount && creditPayment.isPartPayment.value == true) AnalyticsPaymentType.SPLIT
                               else AnalyticsPaymentType.GPAY
                       )
                       // The amount source is chosen in order: the My Account amount, the
                       // remaining amount after a part payment via credit, or the full bag total.
                       val payAmount: BigDecimal? = if (isMyAccount) {
                               gpayAmountMyAccount.value
                       } else if (creditPayment.isPartPayment.value == true) {
                               creditPayment.calculateRemainingCredit()
                       } else {
                               bagRepository.getTotalPrice(null, true)
                       }
                       val onRequestError = GPayErrorLambda(onError)
                       var paymentDataRequest: JSONObject? = null
                       val merchantId = midDetailsResponse.value?.merchantId
                       val allowedCardNetworks = midDetailsResponse.value?.digitalCardsAllowed
                       val supportedWallets = midDetailsResponse.value?.paymentModesAllowed
                       // The merchant fields must be present, Google Pay must be an allowed
                       // wallet, and the amount must be above zero. Anything else calls onError
                       // and logs the amount.
                       if ((activity.googlePayClient != null) &&
                               !merchantId.isNullOrEmpty() && !allowedCardNetworks.isNullOrEmpty() &&
                               supportedWallets != null && supportedWallets.contains(WalletType.GOOGLE_PAY.value) &&
                               payAmount != null && payAmount > BigDecimal.ZERO
                       ) {
                               val mid = midDetailsResponse.value?.merchantId.toString()
                               val cardNetworks = JSONArray(allowedCardNetworks as Collection<*>)
                               // Without a formatter, the price sent to Google Pay is "0".
                               val price = if (priceFormatter != null) {
                                       priceFormatter.formatPrice(payAmount, "")
                               } else {
                                       "0"
                               }
                               val totalPriceStatus = "FINAL"
                               paymentDataRequest = try {
                                       GooglePayRequests.baseRequest.apply {
                                               put("allowedPaymentMethods", JSONArray().put(GooglePayRequests.buildGatewayPaymentMethod(cardNetworks, mid)))
                                               put("transactionInfo", GooglePayRequests.buildTransactionInfo(price, totalPriceStatus))
                                               put("merchantInfo", GooglePayRequests.buildMerchantInfo())
                                               put("shippingAddressRequired", false)
                                               put("emailRequired", true)
                                       }
                               } catch (e: JSONException) {
                                       GooglePayRequests.logPaymentError(
                                               "GPayGetPaymentDataRequest",
                                               "${e.message}",
                                               "mid: $mid, allowedCardNetworks: $cardNetworks, price: $price, totalPriceStatus: $totalPriceStatus"
                                       )
                                       null
                               }
                       } else {
                               onRequestError.invoke()
                               logGPayMissingData("price: $payAmount")
                       }
                       // Reached with null after missing data or a JSON error; in both cases
                       // nothing more happens here.
                       if (paymentDataRequest == null) {
                               return
                       }
                       val request = PaymentDataRequest.fromJson(paymentDataRequest.toString())
                       // AutoResolveHelper returns the sheet's result to the activity with request
                       // code 1000, which the activity's result handling must match.
                       AutoResolveHelper.resolveTask(activity.googlePayClient!!.loadPaymentData(request), activity, 1000)
               }
       }

       /**
        * Builds the digital authorization request from the Google Pay payment data and continues
        * with the authorization (My Account) or the payment session.
        */
       fun onGPaySuccess(paymentMethodData: JSONObject, isMyAccount: Boolean) {
               val email = customerDetails.value?.contactDetails?.emailAddress
               // A missing email posts both emailErrorEvent and a generic error, and no request is
               // built.
               if (email.isNullOrEmpty()) {
                       AnalyticsErrorLogger.logError(Exception("onGPaySuccess error - email address null or empty"), errorEventName("g-pay"))
                       emailErrorEvent.postValue(Event(true))
                       postGenericError()
                       return
               }
               // My Account payments need no cart. Other payments need a cart id, which is checked
               // in the final condition.
               val cartRequestPair = getCardRequestPair(isMyAccount)
               val cartId = cartRequestPair.second
               val payAmount: BigDecimal? = if (isMyAccount) {
                       gpayAmountMyAccount.value
               } else if (creditPayment.isPartPayment.value == true) {
                       creditPayment.calculateRemainingCredit()
               } else {
                       bagRepository.getTotalPrice(null, true)
               }
               // The gateway token is read from tokenizationData.token and Base64-encoded from its
               // UTF-8 bytes. A JSON error or AssertionError leaves it null, which fails the final
               // check.
               val encryptedToken: String? = try {
                       val token = paymentMethodData.getJSONObject("tokenizationData").getString("token")
                       val bytes = token.toByteArray(Charset.forName("UTF-8"))
                       Base64.encodeToString(bytes, Base64.DEFAULT)
               } catch (e: JSONException) {
                       GooglePayRequests.logPaymentError("GPayRetrieveEncryptedNetworkToken", "${e.message}", "paymentMethodData: $paymentMethodData")
                       null
               } catch (e: AssertionError) {
                       GooglePayRequests.logPaymentError("GPayRetrieveEncryptedNetworkToken", "${e.message}", "paymentMethodData: $paymentMethodData")
                       null
               }
               val accountTradingTitleId = customerDetails.value?.accountTradingTitleId
               // getString throws JSONException for any missing key, including address3 or
               // administrativeArea, and then the whole address is null.
               val billingAddress: BillingAddress? = try {
                       val address = paymentMethodData.getJSONObject("info").getJSONObject("billingAddress")
                       val address3 = address.getString("address3")
                       val address2 = address.getString("address2")
                       // address2 and address3 are joined with a comma: "A" and "B" give "A, B",
                       // and an empty address3 leaves "A".
                       val addressLine2 = address2 + (if (address3.isNotEmpty()) ", $address3" else "")
                       val countryCode = address.getString("countryCode")
                       var county = address.getString("administrativeArea")
                       val state: String
                       // outside the UK and Ireland the administrative area is a state, not a county
                       if (countryCode != Country.UK.iso && countryCode != Country.IRISH.iso) {
                               state = county
                               county = ""
                       } else {
                               state = ""
                       }
                       val name = address.getString("name")
                       val address1 = address.getString("address1")
                       val locality = address.getString("locality")
                       val postalCode = address.getString("postalCode")
                       BillingAddress(name, address1, addressLine2, locality, county, state, countryCode, postalCode)
               } catch (e: JSONException) {
                       GooglePayRequests.logPaymentError("GPayRetrieveBillingAddress", "${e.message}", "paymentMethodData: $paymentMethodData")
                       null
               }
               // Part payment takes priority over My Account when the journey type is chosen.
               val journeyType = if (creditPayment.isPartPayment.value ?: false) {
                       CheckoutType.MAKE_A_PAYMENT_CHECKOUT
               } else if (isMyAccount) {
                       CheckoutType.MAKE_A_PAYMENT_MYACCOUNT
               } else {
                       CheckoutType.CARD_CHECKOUT
               }
               if (cartRequestPair.first && payAmount != null && payAmount > BigDecimal.ZERO && encryptedToken != null &&
                       !accountTradingTitleId.isNullOrEmpty() && billingAddress != null && email.isNotEmpty()
               ) {
                       val digitalAuthRequest = DigitalAuthRequest(
                               cartId = cartId,
                               amount = payAmount,
                               networkToken = encryptedToken,
                               journeyType = journeyType.value,
                               accountTradingTitle = accountTradingTitleId,
                               billingAddress = billingAddress,
                               email = email
                       )
                       // This replaces the whole PlaceOrderPayment, so the holder no longer
                       // carries a card request prepared earlier.
                       paymentRepository.viewModel = PlaceOrderPayment(digitalAuthRequest = digitalAuthRequest)
                       if (isMyAccount) {
                               // My Account authorises at once. Checkout goes through
                               // startPaymentSession with GPay as the next step.
                               ptDigitalAuthorization(digitalAuthRequest)
                       } else {
                               startPaymentSession(PaymentMethod.GPay)
                       }
               } else {
                       postGenericError()
                       val context = AnalyticsErrorLogger.describeContext()
                       // The log shows the cart id and amount and flags which of the billing
                       // address and email checks failed.
                       val message = "initDigitalAuthRequest - missing data , " + context + " , cartId = " + cartId +
                               " , payAmount = " + payAmount + " , accountTradingTitle = " + accountTradingTitleId +
                               " , billingAddress fail: " + (billingAddress == null) + " , email fail: " + email.isEmpty()
                       AnalyticsErrorLogger.logNonFatal(errorEventName(journeyType.value), "Error", Exception(message))
                       showError(PaymentInitAction.DIGITAL_AUTHORIZATION, ErrorCode.GENERAL_ERROR.message, ErrorCode.GENERAL_ERROR.code)
               }
       }

       /**
        * Marks the card service as failed and, if [showDialog] is true, posts the card service error message.
        */
       fun showCardServiceError(showDialog: Boolean) {
               // The event is set with value, so this must run on the main thread. Clearing
               // isCreditInitPending also lets a later retry start init again.
               cardPayment.isCardServiceError.value = true
               isCreditInitPending = false
               savedCardsEvent.value = Event(Pair(false, null))
               if (showDialog) {
                       generalErrorEvent.value = Event(
                               SnackbarMessage(
                                       TextOrResource(R.string.payment_card_service_error),
                                       ErrorCode.GENERAL_ERROR.code
                               )
                       )
               }
       }
}

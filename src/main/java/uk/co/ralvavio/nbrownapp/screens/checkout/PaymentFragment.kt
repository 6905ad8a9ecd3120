/*
 * Drives the payment step of checkout. It inflates a data-bound layout, attaches click and focus
 * listeners that write into the shared PaymentBaseViewModel, and observes that view model's
 * LiveData, passing many events to separate handler objects that receive this fragment. Most state
 * moves one way: a user action calls a method here, that method sets view-model values such as the
 * selected option, the button text or the available-credit text, and the binding displays them.
 * Anything that touches binding must run after onCreateView. onStart and onStop add and remove the
 * card-number watcher as a pair. onResume refreshes the address, the price and card authorisation
 * unless the view model asks it to skip one resume.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import payment.BtnData
import payment.ServiceFailBsData
import checkout.adapters.FeatureListAdapter
import checkout.adapters.PaymentBottomSheetAdapter
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.BottomSheetDismissListener
import app.brand.BrandHelper
import brand.Brand
import com.soltefen.mobile.Glassbox
import com.squareup.moshi.Moshi
import app.config.BaseUrlManager
import credit.CheckoutContent
import credit.NewCreditAccountContent
import account.CustomerDetails
import dagger.hilt.android.internal.managers.ViewComponentManager
import databinding.CheckoutPaymentBinding
import app.constants.DeliveryType as DeliveryOption
import app.ui.components.InfoBoxColor
import ui.message.ApiFailObject
import ui.message.Event
import ui.message.SnackbarMessage
import app.address.format.AddressFormatter
import java.io.IOException
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.ByteString.Companion.decodeBase64
import remoteconfig.RemoteConfigServiceImpl
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationCtaEvent
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationLabel
import uk.co.ralvavio.nbrownapp.core.analytics.DeliveryType
import uk.co.ralvavio.nbrownapp.core.analytics.PaymentAnalyticsLabel
import uk.co.ralvavio.nbrownapp.core.analytics.PaymentInteractionEvent
import uk.co.ralvavio.nbrownapp.core.analytics.PaymentMessageShownEvent
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.HtmlUtils
import app.ui.components.TextOrResource
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.BottomSheetBinder
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.SavedCardSheetBuilder
import uk.co.ralvavio.nbrownapp.helpers.checkout.CardNumberFormatter
import uk.co.ralvavio.nbrownapp.helpers.checkout.ArrearsCheckoutType
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper
import uk.co.ralvavio.nbrownapp.login.data.ConfigService
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.screens.base.BasePaymentCardFragment
import uk.co.ralvavio.nbrownapp.screens.base.PaymentErrorBoxInfo
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentInitAction
import uk.co.ralvavio.nbrownapp.screens.loginScreen.AccessTokenPayload
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher

/**
 * Checkout step where the customer picks and confirms a payment method
 * (card, Google Pay or credit account).
 */
class PaymentFragment: HiltFragmentLogin() {
    /**
     * Kept so that onStop can remove the same watcher instance that onStart added. onStart creates
     * a new watcher on every start.
     */
    var cardTypeWatcher: CardNumberFormatter? = null
    /**
     * Set to true in onCreateView right after binding is assigned.
     */
    var isBindingReady: Boolean = false
    var hasPendingUpdate: Boolean = false
    /**
     * When true, every onResume sets isInitialLoad back to true before calling ptCardAuth.
     */
    var shouldRefreshOnResume: Boolean = false
    var sessionInfo: CustomerDetails? = null
    var hasCreditAccount: Boolean = false

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    /**
     * Checks login state in onViewCreated and checks the offline token before the native credit
     * login starts.
     */
    @Inject
    lateinit var loginUserHelper: LoginHelper

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException, so
     * only code that runs after view creation may use it.
     */
    lateinit var binding: CheckoutPaymentBinding

    /**
     * The viewModels delegate scopes this view model to the fragment, so it and its LiveData
     * survive configuration changes.
     */
    val viewModel: PaymentBaseViewModel by viewModels()

    val savedCardSheetHelper = SavedCardSheetBuilder

    val paymentSheet = BottomSheetLauncher()

    /**
     * Shared bag instance. getDeliveryType and openHomeEssentialsPage read the cart summary and
     * cart details from it.
     */
    val bagRepository = BagUtils.getInstance()

    val cardSheet = BottomSheetLauncher()

    val bottomSheetHelper = BottomSheetBinder()

    val promoHelper = BaseUrlManager.sharedInstance

    /**
     * Passed to ptCardAuth in onResume. It starts true, and is set true again on a fresh creation
     * in onViewCreated or when shouldRefreshOnResume is set.
     */
    var isInitialLoad = true

    companion object {
        const val DEFAULT_POSITION = 0

        /** Shows the credit pod for pay later, hides it for pay now. */
        fun refreshPaymentState(fragment: PaymentFragment, isPayLater: Boolean) = fragment.updateCreditDisplay(isPayLater)
    }

    /**
     * Passes the existing-credit-customer flag as the isCCSelected argument, and uses true when
     * the flag is still null. An unknown customer status therefore labels the button Place order
     * rather than Apply now.
     */
    fun updateCreditDisplay(showCredit: Boolean) {
        showCreditAccountLayout(showCredit, viewModel.creditPayment.isExistCreditCustomer.value ?: true)
    }

    /**
     * Shows a generic failure dialog with the error's message. Cancel, or dismissing the dialog
     * with back or an outside touch, finishes the host activity only when closePageWhenCancel is
     * set. A Retry button that calls function is added only for network errors. If the fragment is
     * detached, the method returns without showing anything.
     */
    fun showErrorDialog(errorCode: ApiFailObject, function: () -> Unit) {
        val context = context ?: return
        val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.NBAlertDialog)
        builder.setTitle(R.string.something_went_wrong)
        builder.setMessage(errorCode.errorMessage)
        builder.setNegativeButton(R.string.error_cancel_action) { _, _ ->
            if (errorCode.closePageWhenCancel) {
                activity?.finish()
            }
        }
        builder.setOnCancelListener {
            if (errorCode.closePageWhenCancel) {
                activity?.finish()
            }
        }
        if (errorCode.errorCode == ErrorCode.NETWORK_ERROR.code) {
            builder.setPositiveButton(R.string.error_retry_action) { _, _ ->
                function()
            }
        }
        builder.show()
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so it
     * needs no call permission.
     */
    fun dialPhone(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        startActivity(intent)
    }

    /**
     * Maps the cart's delivery choice to an analytics delivery type. Click and collect takes
     * priority, so a cart with isCC true and EXPRESS gives DELIVERY_TYPE_CC. A missing cart
     * summary or an unlisted delivery type gives null.
     */
    fun getDeliveryType(): DeliveryType? {
        if (bagRepository.getCartSummary()?.isCC == true) {
            return DeliveryType.DELIVERY_TYPE_CC
        }
        return when (bagRepository.getCartSummary()?.deliveryType) {
            DeliveryOption.STANDARD -> DeliveryType.DELIVERY_TYPE_STANDARD
            DeliveryOption.EXPRESS -> DeliveryType.DELIVERY_TYPE_NEXT_DAY
            DeliveryOption.NOM -> DeliveryType.DELIVERY_TYPE_NOM
            else -> null
        }
    }

    /**
     * Uses the checkout activity's formatter when the fragment is attached to one. Otherwise it
     * appends the price, formatted to two decimals in the default locale, to the currency symbol
     * string; for example 12.5 becomes the symbol followed by 12.50.
     */
    fun formatPrice(price: BigDecimal): String {
        val activity = checkoutActivity
        return if (activity != null) {
            val formatter = activity.textFormatter
            formatter.formatPrice(price, formatter.currencySymbol)
        } else {
            getString(R.string.currency_symbol) + String.format("%.2f", price)
        }
    }

    fun openCreditAccount() {
        // In the mock environment, no account is actually opened. The dialog only sets
        // the existing credit customer flag on the view model, and no analytics are sent.
        if (BaseCheckoutRepository.isMockPdsEnvironment) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(), R.style.NBAlertDialog)
            builder.setTitle(getString(R.string.mock_create_credit_account))
            builder.setMessage(getString(R.string.mock_create_credit_account_desc))

            builder.setPositiveButton(R.string.mock_create_credit_account_positive_button) { _, _ ->
                viewModel.creditPayment.isExistCreditCustomer.value = true
            }
            builder.setNegativeButton(R.string.mock_create_credit_account_negative_button) { _, _ ->
                viewModel.creditPayment.isExistCreditCustomer.value = false
            }

            val alertDialog: AlertDialog = builder.create()
            alertDialog.show()
        } else {
            // Outside the mock environment, a detached fragment leaves here before any analytics
            // are sent.
            val context = context ?: return
            analyticsService.trackEvent(
                CreditApplicationCtaEvent(
                    CreditApplicationLabel.APPLY_ENTER_C2C
                )
            )
            // The native cash-to-credit flow needs this remote toggle on and the consumer-credit
            // scope in the token. Without either, the brand's sign-in page opens in a web view
            // instead.
            val newCashCreditEnabled = (MainApplication.getRemoteConfigService() as RemoteConfigServiceImpl)
                .featureToggles.isEnabled("feature_native_cash_to_credit")

            // A null access token makes the scope chain below null, so the scopes become an empty
            // list.
            val accessToken = ConfigService.getInstance(requireContext()).getCurrent().accessToken
            val moshi = Moshi.Builder().build()

            // The scopes come from the payload segment of the JWT access token
            val scopes = accessToken?.split('.')?.getOrNull(1)
                ?.decodeBase64()
                ?.string(Charsets.UTF_8)
                ?.let { json ->
                    try {
                        // If Moshi rejects the payload with an IOException, the result is null,
                        // the scopes fall back to an empty list, and the web-view path is taken.
                        moshi.adapter(AccessTokenPayload::class.java).fromJson(json)?.scopes
                    } catch (_: IOException) {
                        null
                    }
                } ?: emptyList()

            // Example: with the toggle on, the scope list containing consumer-credit and a valid
            // offline token, LoginCoroutine starts on the main dispatcher. With the toggle on and
            // the scope present but an invalid offline token, the unauthorized dialog appears.
            // With the toggle off, openHomeEssentialsPage runs whatever the scopes are.
            if (newCashCreditEnabled && scopes.contains("consumer-credit")) {
                if (loginUserHelper.isOfflineTokenValid(context)) {
                    CoroutineScope(Dispatchers.Main).launch {
                        LoginCoroutine(this@PaymentFragment, context).login()
                    }
                } else {
                    showUnauthorizedError(context)
                }
            } else {
                // This cast expects Hilt's fragment context wrapper; any other context type throws
                // ClassCastException.
                openHomeEssentialsPage(context as ViewComponentManager.FragmentContextWrapper)
            }
        }
    }

    /**
     * Delegates validation of the card form to BasePaymentCardFragment, using this screen's card
     * layout, scroll container and error box, and returns its PaymentErrorBoxInfo. Before
     * validating, clearError hides both info boxes.
     */
    fun createPaymentCardState(hasAccount: Boolean, hasCreditAccount: Boolean): PaymentErrorBoxInfo {
        return BasePaymentCardFragment.validatePaymentCard(
            this,
            viewModel.cardPayment,
            binding.layoutPaymentCard,
            binding.scrollContainer,
            binding.layoutErrorBox,
            hasAccount,
            hasCreditAccount,
            clearError = { hideInfoBoxes() },
            defaultsMask = 0
        )
    }

    /**
     * Uses postValue rather than setValue, so it can be called off the main thread. The snackbar
     * text is the general error message, and errorMessage is passed alongside it.
     */
    fun showGeneralError(errorMessage: Int) {
        viewModel.genericErrorEvent.postValue(Event(SnackbarMessage(TextOrResource(ErrorCode.GENERAL_ERROR.message), errorMessage)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded; this screen returns its own data-bound layout.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_checkout_payment, container, false
        )
        // With the view lifecycle as owner, LiveData expressions in the layout stop updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        isBindingReady = true
        return binding.root
    }

    /**
     * Reports the selection to the view model: checked means card selected, and false or null
     * means no method selected. Whatever isChecked is, the card option is then switched on if it
     * was not already on. Analytics and the submit check therefore fire once per switch to card,
     * not on every focus change.
     */
    fun onCardOptionSelected(isChecked: Boolean?) {
        if (isChecked == true) {
            viewModel.cardSelected()
        } else {
            viewModel.methodNotSelected()
        }

        if (viewModel.cardPayment.optionsCardSelected.value != true) {
            viewModel.cardPayment.optionsCardSelected.value = true
            viewModel.cardPayment.optionsGPaySelected.value = false
            analyticsService.trackEvent(
                PaymentInteractionEvent(
                    interactionValue = PaymentAnalyticsLabel.PAYMENT_OPTION_CARD
                )
            )
            updateSubmitEnabled()
        }
    }

    /**
     * Works like onCardOptionSelected but for Google Pay. A checked value still calls
     * cardSelected, and the two option flags are set the opposite way.
     */
    fun onGpayOptionSelected(isChecked: Boolean?) {
        if (isChecked == true) {
            viewModel.cardSelected()
        } else {
            viewModel.methodNotSelected()
        }

        if (viewModel.cardPayment.optionsGPaySelected.value != true) {
            viewModel.cardPayment.optionsCardSelected.value = false
            viewModel.cardPayment.optionsGPaySelected.value = true
            analyticsService.trackEvent(
                PaymentInteractionEvent(
                    interactionValue = PaymentAnalyticsLabel.PAYMENT_OPTION_GPAY
                )
            )
            updateSubmitEnabled()
        }
    }

    /**
     * Shows the amount over credit in an alert info box. The bold span runs from the first
     * currency symbol in the formatted text up to the first comma. The resource text must contain
     * the symbol before a comma; otherwise indexOf gives -1 or a reversed range and setSpan
     * throws.
     */
    fun showPartPaymentFailed() {
        val outOfCreditAmount = viewModel.creditPayment.calculateRemainingCredit()
        val orderUnsuccessfulText = String.format(
            getString(R.string.part_payment_order_unsuccessful_desc),
            formatPrice(outOfCreditAmount)
        )
        val orderUnsuccessfulSpannableString = SpannableStringBuilder(orderUnsuccessfulText)
        orderUnsuccessfulSpannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            orderUnsuccessfulText.indexOf(getString(R.string.currency_symbol)),
            orderUnsuccessfulText.indexOf(","),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        BasePaymentCardFragment.showInfoBox(
            binding.layoutOrderInfoBox,
            binding.scrollContainer,
            "",
            orderUnsuccessfulSpannableString,
            InfoBoxColor.ALERT
        )
        binding.layoutPartPayment.payInFullButton.text = getString(R.string.pay_in_full)
        // Recomputes the payment summary against the full bag total, then marks the part payment
        // as failed on the view model.
        viewModel.updatePaymentSummary(false, false, viewModel.bagRepository.getTotalPrice(null, true))
        viewModel.isPartPaymentInError = true
    }

    /**
     * Builds the brand's sign-in URL and opens it in the web view. The Home Essentials trading
     * title is replaced by that brand's code. Any other trading title is used unchanged as the
     * brand code, and a missing one becomes an empty string. A missing config makes the base URL
     * and sign-in path fall back to empty strings.
     */
    fun openHomeEssentialsPage(context: ViewComponentManager.FragmentContextWrapper) {
        val tradingTitleId = bagRepository.cartDetails?.accountTradingTitleId ?: ""
        val brandCode = if (tradingTitleId == Brand.HOMEESSENTIALS.tradingTitle) Brand.HOMEESSENTIALS.brandCode else tradingTitleId
        val urlManager = BaseUrlManager.sharedInstance
        val brandConfig = urlManager.loadConfig(BrandHelper.resolveBrand(brandCode) ?: "")
        val baseUrl = BaseUrlManager.applyDevBaseUrl(brandConfig?.baseURL ?: "")
        val signInUrl = baseUrl + (brandConfig?.signInPath ?: "")

        UrlWebViewActivity.start(context, signInUrl, true, false, true, brandCode)
    }

    /**
     * Submit is enabled only when a payment option is selected and the licence checkbox is ticked;
     * a null value counts as false for either.
     */
    fun updateSubmitEnabled() {
        val isEnable = viewModel.cardPayment.isGPayOrCCSelected.value == true &&
                viewModel.cardPayment.licenceCheckbox.value == true
        viewModel.cardPayment.submitEnabled.value = Event(isEnable)
    }

    /** The choice between paying later (credit) and paying now (card or GPay), and the place-order button. */
    fun bindSecondaryActions() {
        // All three sections share one listener class with this fragment; only the code passed to
        // it tells them apart.
        binding.paymentMethodSection.continueButtonSection.continueButton.setOnClickListener(CheckoutPaymentClickListener(this, 16))
        binding.paymentMethodSection.payLaterSection.headerSection.setOnClickListener(CheckoutPaymentClickListener(this, 14))
        binding.paymentMethodSection.payNowSection.headerSection.setOnClickListener(CheckoutPaymentClickListener(this, 15))
    }

    /**
     * Clears both the order-level and the card-level info boxes. Card validation uses it as the
     * clear-error callback, and close and remove buttons call it too.
     */
    fun hideInfoBoxes() {
        BasePaymentCardFragment.clearInfoBox(binding.layoutOrderInfoBox)
        BasePaymentCardFragment.clearInfoBox(binding.layoutPaymentCard.layoutPaymentCardInfoBox)
    }

    fun setupCardInput() {
        binding.layoutPartPayment.editCardButton.setOnClickListener { showSavedCardSheet() }
        binding.layoutPartPayment.closeButton.setOnClickListener { hideInfoBoxes() }
    }

    /**
     * The nullable cast passes null when the fragment is detached, but any other non-null context
     * type throws ClassCastException.
     */
    fun showSavedCardSheet() {
        val context = context
        val bottomSheet = checkoutActivity?.bottomSheet
        val title = getString(R.string.payment_saved_card)
        val callback = SavedCardCallback(this)
        savedCardSheetHelper.showSavedCards(context as ViewComponentManager.FragmentContextWrapper?, bottomSheet, title, callback)
    }

    /**
     * Only card and credit-wrapper initialisation failures get a bottom sheet; any other action
     * returns after clearing addCardFailed. The card sheet offers Add new card with a plus icon,
     * and the credit sheet offers Pay by card. In both, the Google Pay button follows
     * isGPayAvailable, which counts as false while it is null.
     */
    fun showApiError(error: PaymentInitAction) {
        viewModel.addCardFailed = false
        val shouldDisableGooglePay = viewModel.isGPayAvailable.value ?: false
        val serviceFailBsData = when (error) {
            PaymentInitAction.INIT_CARD -> {
                ServiceFailBsData(
                    title = getString(R.string.payment_saved_card),
                    content = getString(R.string.payment_card_service_error_bs_content),
                    btnData = BtnData(
                        cardBtnText = getString(R.string.add_new_card),
                        cardBtnIconId = R.drawable.ic_plus_circle_black,
                        isGPayAvailable = shouldDisableGooglePay,
                        gpayBtnIconId = R.drawable.ic_google_pay_btn_icon
                    )
                )
            }
            PaymentInitAction.INIT_CREDIT_WRAPPER -> {
                ServiceFailBsData(
                    title = getString(R.string.payment_credit_service_error_bs_title),
                    content = getString(R.string.payment_credit_service_error_bs_content),
                    btnData = BtnData(
                        cardBtnText = getString(R.string.pay_by_card),
                        isGPayAvailable = shouldDisableGooglePay,
                        gpayBtnIconId = R.drawable.ic_google_pay_btn_icon
                    )
                )
            }
            else -> null
        }
        if (serviceFailBsData != null) {
            val context = context
            val bottomSheet = checkoutActivity?.bottomSheet
            val listener = PaymentStepListener(this, error)
            // Nothing is shown when the fragment is detached or the activity has no bottom sheet.
            if (context != null) {
                val buttonTypes = ArrayList<Int>()
                buttonTypes.add(0)
                buttonTypes.add(1)
                val content = PaymentBottomSheetAdapter(buttonTypes, serviceFailBsData, listener)
                bottomSheet?.showListSheet(context, content, serviceFailBsData.title, null)
                // Dismissing the sheet notifies the same PaymentStepListener that its buttons use.
                bottomSheet?.dialog?.setOnDismissListener(BottomSheetDismissListener(listener, 0))
            }
        }
    }

    /**
     * When the view model has set skipResumeIfPaymentInProgress, one refresh is skipped and the
     * flag is cleared, so the next resume refreshes again. Otherwise, collection orders show the
     * formatted recipient block and other orders show the delivery address text. After that, the
     * account address, the price label and card authorisation are refreshed.
     */
    override fun onResume() {
        super.onResume()

        if (!viewModel.skipResumeIfPaymentInProgress) {
            val cartRepository = viewModel.bagRepository
            val address = if (cartRepository.getCartSummary()?.isCC == true) {
                AddressFormatter.formatBlockWithRecipient(cartRepository.deliveryDetails, true, false)
            } else {
                cartRepository.getDeliveryAddressText(false)
            }

            viewModel.deliveryAddress.value = address
            viewModel.updateAccountAddress()
            updatePriceLabel()

            if (shouldRefreshOnResume) {
                isInitialLoad = true
            }

            // Of the seven arguments, only the third changes between calls here; it carries
            // isInitialLoad.
            viewModel.ptCardAuth(false, false, isInitialLoad, false, false, false, false)
        } else {
            viewModel.skipResumeIfPaymentInProgress = false
        }
    }

    fun showUnauthorizedError(context: Context) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.NBAlertDialog)
        builder.setTitle(R.string.something_went_wrong)
        builder.setMessage(ErrorCode.UNAUTHORIZED_ERROR.message)
        builder.setNegativeButton(R.string.error_cancel_action) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Lets the view model record the payment state when the system saves instance state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.trackPaymentState()
    }

    /**
     * Sets the credit texts and the button label. For an existing credit customer, a remaining
     * credit of zero or less means the bag fits: the available amount is shown, or zero when the
     * status is restricted, and part payment is off. A positive remainder means part payment. For
     * example, a limit of 500 and a remainder of 40 produce a warning and an analytics event built
     * from both amounts. If credit is shown, the button reads Place order when isCCSelected is
     * true and Apply now otherwise. Hiding credit clears the texts and shows Place order.
     */
    fun showCreditAccountLayout(showCredit: Boolean, isCCSelected: Boolean) {
        if (showCredit) {
            if (viewModel.creditPayment.isExistCreditCustomer.value == true) {
                var available = viewModel.creditPayment.creditDetails?.agreementDetails?.availableToSpend ?: BigDecimal.ZERO
                // When the basket fits in the credit (credit only), a restricted status shows zero
                // available credit whatever the account reports.
                if (viewModel.creditPayment.calculateRemainingCredit() <= BigDecimal.ZERO) {
                    val status = viewModel.creditPayment.creditDetails?.agreementDetails?.creditMessageType
                    if (status == ArrearsCheckoutType.CREDIT_RESTRICTED.type) {
                        available = BigDecimal.ZERO
                    }
                    viewModel.creditPayment.availableSpendText.value = formatPrice(available)
                    viewModel.creditPayment.isPartPayment.value = false
                } else {
                    val creditLimit = viewModel.creditPayment.creditDetails?.agreementDetails?.creditLimit ?: 0
                    val overLimitAmount = viewModel.creditPayment.calculateRemainingCredit()
                    // Both amounts stay null unless a checkout activity is attached, because its
                    // formatter is needed; the warning text then receives nulls.
                    val creditValue = checkoutActivity?.textFormatter?.let { formatter ->
                        formatter.formatPrice(BigDecimal.valueOf(creditLimit.toLong()), formatter.currencySymbol)
                    }
                    val billedCredit = checkoutActivity?.textFormatter?.let { formatter ->
                        formatter.formatPrice(overLimitAmount, formatter.currencySymbol)
                    }
                    viewModel.creditPayment.availableSpendText.value = formatPrice(available)
                    viewModel.creditPayment.isPartPayment.value = overLimitAmount > BigDecimal.ZERO
                    viewModel.creditPayment.exceedCreditLimitWarning.value = HtmlUtils.fromHtmlWithImages(
                        String.format(getString(R.string.payment_credit_limit_exceed_warning), creditValue, billedCredit), null
                    )

                    // The analytics event is sent only when both formatted amounts exist and the
                    // customer is in part payment.
                    if (creditValue != null && billedCredit != null &&
                        viewModel.creditPayment.isExistCreditCustomer.value == true &&
                        viewModel.creditPayment.isPartPayment.value == true) {

                        analyticsService.trackEvent(
                            PaymentMessageShownEvent(String.format(getString(R.string.payment_over_credit_limit_warning_analytics_event), creditValue, billedCredit))
                        )
                    }
                }
            } else {
                viewModel.creditPayment.availableSpendText.value = ""
                viewModel.creditPayment.isPartPayment.value = false
            }
            val buttonLabel = if (isCCSelected) {
                getString(R.string.place_order)
            } else {
                getString(R.string.payment_credit_apply_now)
            }
            viewModel.paymentBtnText.value = buttonLabel
        } else {
            viewModel.creditPayment.availableSpendText.value = ""
            viewModel.creditPayment.isPartPayment.value = false
            viewModel.paymentBtnText.value = getString(R.string.place_order)
        }
    }

    /**
     * A new watcher is created on every start and removed in onStop, so the card field never holds
     * more than one watcher from this class.
     */
    override fun onStart() {
        super.onStart()
        val watcher = CardNumberFormatter(
            binding.layoutPaymentCard.cardForm.cardNumberInput.etContent,
            binding.layoutPaymentCard.cardForm.cardNumberInput.ivCardTypeImage
        )
        cardTypeWatcher = watcher
        binding.layoutPaymentCard.cardForm.cardNumberInput.etContent.addTextChangedListener(watcher)
    }

    override fun onStop() {
        super.onStop()
        cardTypeWatcher?.let { watcher ->
            binding.layoutPaymentCard.cardForm.cardNumberInput.etContent.removeTextChangedListener(watcher)
        }
    }

    /**
     * Compares the currently shown price, with the currency symbol removed, against the bag total
     * formatted to two decimals. It reports an OrderValue event to Glassbox only when they differ;
     * for example, a shown symbol plus 10.00 against a total of 12.5 reports 12.50. The first call
     * always reports, because the shown value is still empty. A null total shows the not-available
     * text.
     */
    fun updatePriceLabel() {
        val price = viewModel.bagRepository.getTotalPrice(null, true)
        viewModel.price.value = if (price != null) {
            val cleanRemotePriceText = viewModel.price.value?.let { it.removePrefix(getString(R.string.currency_symbol)) } ?: ""
            val formattedPriceText = String.format("%.2f", price)
            if (cleanRemotePriceText != formattedPriceText) Glassbox.reportCustomEvent("OrderValue", formattedPriceText)
            String.format(getString(R.string.price_with_currency), getString(R.string.currency_symbol), price)
        } else {
            getString(R.string.price_not_available)
        }
    }

    /**
     * Wires the layout once binding exists. Observers registered with viewLifecycleOwner are
     * removed when the view is destroyed, so recreating the view does not stack them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // The cash-credit select button shows the credit layout, and the existing-account select
        // button calls the same method with false.
        binding.layoutCashCredit.selectButton.setOnClickListener { updateCreditDisplay(true) }
        binding.layoutGiftCard.addButton.setOnClickListener { showSavedCardSheet() }
        binding.layoutCreditAccount.existingAccount.selectButton.setOnClickListener { updateCreditDisplay(false) }
        viewModel.paymentBtnText.value = getString(R.string.place_order)
        binding.layoutGiftCard.removeButton.setOnClickListener { hideInfoBoxes() }
        // Credit content and the apply links are set up only for logged-in users.
        if (loginUserHelper.isLoggedIn()) {
            val brandName = BrandHelper.getBrandName()
            val openNewAccountTitle = String.format(getString(R.string.payment_credit_open_new_account), brandName)
            val payWithCashAccount = String.format(getString(R.string.payment_credit_pay_with_account), brandName)
            val creditState = viewModel.creditPayment
            creditState.existPayWithTitle.value = payWithCashAccount
            val content = CmsContentRepositoryProvider.getInstance().contentData.checkoutContent
            if (content != null) {
                // Copies the CMS new-account sections but replaces the header with the
                // brand-specific open-account title. The promotion shows only when that header and
                // how-it-works are both non-empty.
                val resolvedContent = NewCreditAccountContent(
                    openNewAccountTitle,
                    content.newCreditAccountContent.howItWorks,
                    content.newCreditAccountContent.legalInformation,
                    content.newCreditAccountContent.accountFeatures,
                    content.newCreditAccountContent.representativeExample
                )
                creditState.checkoutContent.value = CheckoutContent(content.existingCreditAccountContent, resolvedContent, content.returnsContent)
                creditState.showCreditPromotion.value = resolvedContent.newCreditHeader.isNotEmpty() && resolvedContent.howItWorks.isNotEmpty()
            } else {
                creditState.showCreditPromotion.value = false
            }

            // With no CMS checkout content, the benefits list gets an empty list and shows
            // nothing.
            val benefits = CmsContentRepositoryProvider.getInstance().contentData.checkoutContent?.newCreditAccountContent?.accountFeatures ?: emptyList()
            binding.layoutCreditAccount.newAccount.benefitsList.layoutManager = LinearLayoutManager(context)
            binding.layoutCreditAccount.newAccount.benefitsList.adapter = FeatureListAdapter(benefits)

            // Every credit apply, details and link button leads to openCreditAccount.
            binding.layoutCreditAccount.newAccount.applyButton.setOnClickListener { openCreditAccount() }
            binding.layoutCreditAccount.openAccount.applyButton.setOnClickListener { openCreditAccount() }
            binding.layoutCreditAccount.newAccount.detailsButton.setOnClickListener { openCreditAccount() }
            binding.layoutCreditAccount.existingAccount.links.firstLink.setOnClickListener { openCreditAccount() }
            binding.layoutCreditAccount.existingAccount.links.secondLink.setOnClickListener { openCreditAccount() }
            binding.layoutCreditAccount.existingAccount.links.moreLinks.thirdLink.setOnClickListener { openCreditAccount() }
        }

        binding.layoutPaymentCard.cardForm.cardNumberInput.ivCardTypeImage.visibility = View.VISIBLE
        setupClickListeners(
            viewModel.cardPayment,
            binding.layoutPaymentCard,
            binding.scrollContainer,
            binding.layoutErrorBox,
            { updateSubmitEnabled() },
            { hideInfoBoxes() }
        )

        binding.layoutPaymentCard.savedCard.changeButton.setOnClickListener { showSavedCardSheet() }

        // Tapping scan, or focusing the expiry or CVV field, counts as choosing card payment.
        binding.layoutPaymentCard.cardForm.scanButton.setOnClickListener { onCardOptionSelected(true) }

        binding.layoutPaymentCard.cardForm.expiryInput.etContent.setOnFocusChangeListener { _, hasFocus ->
            onCardOptionSelected(hasFocus)
        }

        binding.layoutPaymentCard.cardForm.cvvInput.etContent.setOnFocusChangeListener { _, hasFocus ->
            onCardOptionSelected(hasFocus)
        }

        checkoutActivity?.setToolbarTitle(getString(R.string.payment), true)

        // These observers do nothing themselves, but they keep the LiveData sources active for as
        // long as the view is alive.
        viewModel.rePayBS.observe(viewLifecycleOwner) { }
        viewModel.enableRepay.observe(viewLifecycleOwner) { }
        viewModel.paymentMediator.observe(viewLifecycleOwner) { }
        viewModel.creditRedirectUrl.observe(viewLifecycleOwner) { }
        viewModel.resultMediator.observe(viewLifecycleOwner) { }
        viewModel.isLoading.observe(viewLifecycleOwner, PaymentFlagHandler(this))
        viewModel.cashSheetObs.observe(viewLifecycleOwner) { }
        viewModel.creditSheetObs.observe(viewLifecycleOwner) { }
        viewModel.cashCreditEvent.observe(viewLifecycleOwner) { }
        viewModel.genericErrorEvent.observe(viewLifecycleOwner) { }
        viewModel.cardPayment.cardError.cardNumber.observe(viewLifecycleOwner) { }
        viewModel.backToPayment.observe(viewLifecycleOwner) { }
        viewModel.showPartPaymentCashSheet.observe(viewLifecycleOwner) { }
        viewModel.showAfterPaymentWithoutDetails.observe(viewLifecycleOwner) { }
        viewModel.creditWrapperEvent.observe(viewLifecycleOwner) { }

        bindAddressSuggestions(
            viewModel.cardPayment,
            binding.layoutPaymentCard,
            binding.scrollContainer,
            null
        )
        // From here on, events go to handler objects that are each given this fragment.
        viewModel.retryInitEvent.observe(viewLifecycleOwner, CheckoutDataObserver(this)::invoke)
        viewModel.storeCollectDetails.observe(viewLifecycleOwner) { }
        viewModel.onAddCardFailed.observe(viewLifecycleOwner) { }
        viewModel.apiResultsEvent.observe(viewLifecycleOwner) { MultiApiResultHandler(this)(it) }
        viewModel.paymentCompleteEvent.observe(viewLifecycleOwner, PaymentResultHandler(this))
        viewModel.payNowEvent.observe(viewLifecycleOwner, CardPaymentPlacedLambda(this))
        viewModel.placeOrderEvent.observe(viewLifecycleOwner, PlaceOrderClickLambda(this))
        viewModel.generalErrorEvent.observe(viewLifecycleOwner, ErrorBoxHandler(this))
        viewModel.apiFailEvent.observe(viewLifecycleOwner, CreditRefreshLambda(this))
        viewModel.paymentStateUpdates.observe(viewLifecycleOwner) { CreditStatusObserver(this)(it as Event<String>) }
        viewModel.savedCardsEvent.observe(viewLifecycleOwner, PaymentPromptObserver(this))

        // Sent on every view creation, including after recreation.
        analyticsService.sendEvent(null, "Checkout Page", "Payment", "Payment Page")

        // A fresh creation resets isInitialLoad. A restored one reattaches the part-payment edit
        // and close buttons through setupCardInput instead.
        if (savedInstanceState == null) {
            isInitialLoad = true
        }
        else {
            setupCardInput()
        }

        checkoutActivity?.setupToolbarForCurrentScreen()
    }
}

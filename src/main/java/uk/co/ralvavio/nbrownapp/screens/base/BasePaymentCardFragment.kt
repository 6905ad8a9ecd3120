/*
 * Shares card-form validation, billing-address handling and scroll and info-box helpers among
 * payment card screens. updateCardErrors writes one message per card field into the card's
 * CardFormState, where an empty string means no error. validatePaymentCard then reads those
 * messages and passes each to showFieldError, which adds a row to the error box when more than one
 * error is counted, or focuses and scrolls to the field when exactly one is. It returns whether
 * the form is valid, along with the collected messages. setupClickListeners and observeViewModel
 * bind to viewLifecycleOwner, so they need an existing view, and setupClickListeners installs the
 * adapter that bindAddressSuggestions later casts. Companion helpers sum section offsets into
 * scroll positions.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import drabevio.DrabevioFindResponse
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import android.widget.ScrollView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.screens.urlwebview.maskSensitiveView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.lexisnexisrisk.threatmetrix.rl.TMXConfig
import com.lexisnexisrisk.threatmetrix.rl.TMXProfiling
import com.lexisnexisrisk.threatmetrix.rl.tmxprofilingconnections.TMXProfilingConnections
import app.databinding.LayoutPaymentCardBinding
import app.databinding.ToggleRowBinding
import ui.message.ApiFailObject
import ui.message.Event
import androidx.core.content.ContextCompat
import app.ui.components.InfoBoxColor
import java.util.Calendar
import billing2.PaymentType
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.dev.ActionClickListener
import uk.co.ralvavio.nbrownapp.helpers.JodaDateUtils
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.screens.address.adapter.AddressSuggestionAdapter
import uk.co.ralvavio.nbrownapp.screens.address.adapter.FocusErrorClickListener
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutFlagsViewModel
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentInitAction
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.CardFormState
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.PaymentViewModel
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView
import uk.co.ralvavio.nbrownapp.ui.ErrorBoxContentView
import utils.ViewUtils

/**
 * Abstract base fragment for payment card views.
 * Contains shared business logic for:
 * - Card form validation with multi/single error display
 * - Billing address state observers
 * - Info box show/hide and scroll behavior
 * - Click listeners for the payment card form
 * - ViewModel observation setup
 */
abstract class BasePaymentCardFragment : BaseFragment() {

    @JvmField
    var pendingScrollTarget: Int = DEFAULT_FLAG

    /**
     * Also a plain Java field starting at DEFAULT_FLAG, kept alongside pendingScrollTarget.
     */
    @JvmField
    var pendingScrollOffset: Int = DEFAULT_FLAG

    /**
     * The list is shown only when the response is non-null and has at least one item. A null
     * response still empties the adapter, so old suggestions never linger. The cast requires the
     * AddressSuggestionAdapter that setupClickListeners installs; if that has not run yet, the
     * cast fails.
     */
    fun bindAddressSuggestions(paymentCard: PaymentCardState, binding: LayoutPaymentCardBinding, scrollView: ScrollView?, response: DrabevioFindResponse?) {
        paymentCard.billAddressViewModel.isFullAddressSuggestionVisible.setValue(response != null && response.items.isNullOrEmpty().not())
        val suggestionsAdapter = binding.sectionThree.paymentSummary.listView.adapter as AddressSuggestionAdapter
        val suggestions = response?.items ?: emptyList()
        // The adapter's own list is cleared and refilled in place rather than replaced. Because it
        // is mutated directly, notifyDataSetChanged below is what makes the RecyclerView redraw.
        suggestionsAdapter.suggestions.run {
            clear()
            addAll(suggestions)
        }
        suggestionsAdapter.notifyDataSetChanged()
        // Scrolling is skipped when no response arrived or no ScrollView was given. Launching in
        // the view lifecycle scope cancels the coroutine if the view is destroyed first.
        if (response != null && scrollView != null) {
            viewLifecycleOwner.lifecycleScope.launch { ScrollToCardCoroutine(this@BasePaymentCardFragment, scrollView, binding)(this) }
        }
    }

    /**
     * Each field's message is set to the empty string when it passes, which is the value
     * validatePaymentCard and showFieldError treat as no error. When shouldValidate is false, all
     * card and address errors are cleared. A null context leaves the card fields untouched, but
     * the address check below still runs.
     */
    fun updateCardErrors(paymentCard: PaymentCardState, shouldValidate: Boolean) {
        val error: CardFormState = paymentCard.cardError
        val billAddressViewModel = paymentCard.billAddressViewModel
        if (shouldValidate) {
            context?.run {
                val useSavedCard = paymentCard.useSavedCardDetails.value ?: false
                val skipExpiry = (paymentCard.needInputExpiryDate.value ?: false).not()
                val cardState = paymentCard.cardInput
                // With a saved card, number and name are not typed in, so their errors are blanked
                // instead of checked.
                if (useSavedCard) {
                    error.cardNumber.setValue("")
                    error.nameOnCard.setValue("")
                } else {
                    error.cardNumber.setValue(
                        when {
                            // An empty or null number gives the missing-number message, and a
                            // value such as "4111" (4 characters, under 19) gives the too-short
                            // message. Only 19 characters or more leaves the error empty.
                            cardState.cardNumber.value.isNullOrEmpty() -> getString(R.string.payment_error_card_number)
                            (cardState.cardNumber.value?.length ?: 0) < 19 -> getString(R.string.payment_error_card_number_too_short)
                            else -> ""
                        }
                    )
                    error.nameOnCard.setValue(
                        when {
                            cardState.nameOnCard.value.isNullOrEmpty().not() -> ""
                            else -> getString(R.string.payment_error_name_on_card)
                        }
                    )
                }
                // skipExpiry is true when needInputExpiryDate is false or null, so both expiry
                // errors are blanked.
                if (skipExpiry) {
                    error.expiryMonth.setValue("")
                    error.expiryYear.setValue("")
                } else {
                    error.expiryMonth.setValue(
                        when {
                            cardState.expiryMonth.value.isNullOrEmpty().not() -> ""
                            else -> getString(R.string.payment_error_expiry_month)
                        }
                    )
                    error.expiryYear.setValue(
                        when {
                            cardState.expiryYear.value.isNullOrEmpty().not() -> ""
                            else -> getString(R.string.payment_error_expiry_year)
                        }
                    )
                    // Parsed values are used below: a null result is reported as invalid, and
                    // non-null ones feed the range and expiry checks.
                    val month = JodaDateUtils.parseMonth(cardState.expiryMonth.value)
                    val year = JodaDateUtils.parseYear(cardState.expiryYear.value)

                    // This second pass only refines a month error that is still empty, so the
                    // missing-month message set above is never overwritten. An unparseable month
                    // gives the invalid message. A parseable one-character month such as "5" gives
                    // the too-short message with 2 formatted into it.
                    error.expiryMonth.run {
                        when {
                            value?.isEmpty() == true -> when {
                                month == null -> setValue(getString(R.string.payment_error_invalid_month))
                                (cardState.expiryMonth.value?.length ?: 0) < 2 -> {
                                    val msg = getString(R.string.payment_error_expiry_month_too_short)
                                    val formatted = String.format(msg, 2)
                                    setValue(formatted)
                                }
                            }
                        }
                    }
                    // A year that parses is accepted only from the current calendar year through
                    // eight years later, inclusive. With current year Y, both Y and Y+8 pass,
                    // while Y-1 and Y+9 get the invalid-year message.
                    error.expiryYear.run {
                        when {
                            value?.isEmpty() == true -> {
                                when {
                                    year == null -> setValue(getString(R.string.payment_error_invalid_year))
                                    year >= Calendar.getInstance().get(Calendar.YEAR) && year <= Calendar.getInstance().get(Calendar.YEAR) + 8 -> Unit
                                    else -> setValue(getString(R.string.payment_error_invalid_year))
                                }
                            }
                        }
                    }
                    // The expiry check runs only when both fields still have no error. The key is
                    // the year followed by a two-digit month: month 4 becomes "04" and month 11
                    // stays "11".
                    error.expiryMonth.run {
                        if (value?.isEmpty() == true && error.expiryYear.value?.isEmpty() == true) {
                            if (month != null && year != null && JodaDateUtils.isExpired("$year${if (month <= 9) "0$month" else month.toString()}")) {
                                // Both fields receive the same expired message on purpose;
                                // validatePaymentCard looks for that pair to show a single
                                // combined message.
                                setValue(getString(R.string.payment_error_date_expired))
                                error.expiryYear.setValue(getString(R.string.payment_error_date_expired))
                            }
                        }
                    }
                }

                // CVV is checked even when a saved card is used. Empty or null gives the missing
                // message, and "12" (2 characters) gives the too-short message with 3 formatted
                // in.
                error.cvv.setValue(
                    when {
                        cardState.cvv.value.isNullOrEmpty() -> getString(R.string.payment_error_cvv)
                        (cardState.cvv.value?.length ?: 0) < 3 -> String.format(getString(R.string.payment_error_cvv_too_short), 3)
                        else -> ""
                    }
                )
            }

            // The address is validated only when the saved billing address is explicitly false and
            // "same as default" is not true; a null saved-address flag falls through to
            // clearErrors.
            if (paymentCard.useSavedBillAddress.value == false && paymentCard.billEqualDefaultAddressYes.value != true) {
                billAddressViewModel.validateAddress(context)
            } else {
                billAddressViewModel.clearErrors()
            }
        } else {
            // Not validating resets both the card errors and the address errors, so no stale
            // message survives into validatePaymentCard.
            error.clearAll()
            billAddressViewModel.clearErrors()
        }
    }

    /**
     * Runs every time the fragment's view is created. It configures TMXProfiling with the org id
     * from resources, the server URL from the remote config key threatMetrixServerUrl, and 3
     * connection retries. The application context is used rather than the fragment's.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = MainApplication.appContext()
        val tmxProfConn = TMXProfilingConnections().setRetryTimes(3)
        val url = RepositoryAccessor.getRepository().remoteConfig.getString("threatMetrixServerUrl")
        val tmxConfig = TMXConfig().setOrgId(context.getString(R.string.tmx_live_org_id)).setFPServer(url).setContext(context)
        tmxConfig.setProfilingConnections(tmxProfConn)
        TMXProfiling.getInstance().init(tmxConfig)
    }

    /**
     * A null or empty message does nothing in every case, and so does a count of 0. When
     * errorCount is above 1, an ErrorBoxContentView row is added whose click listener keeps the
     * field, scroll view and offset for later. When errorCount is exactly 1, focus and scroll
     * happen at once.
     */
    fun showFieldError(billAddressError: String?, child: View, offset: Int, scrollView: ScrollView, billAddressErrorContainer: ToggleRowBinding, errorCount: Int) {
        when {
            errorCount > 1 && billAddressError?.isNotEmpty() == true -> ErrorBoxContentView(requireContext()).run {
                setMessage(billAddressError, FocusErrorClickListener(child, this@BasePaymentCardFragment, scrollView, offset))
                billAddressErrorContainer.container.addView(this)
            }
            errorCount == 1 && billAddressError?.isNotEmpty() == true -> child.run {
                requestFocus()
                scrollToViewVertically(scrollView, this, offset)
            }
            else -> Unit
        }
    }

    /**
     * Must run before bindAddressSuggestions, since this is where the suggestion list gets its
     * AddressSuggestionAdapter and layout manager. The yes and no button LiveData are observed
     * with the view lifecycle owner.
     */
    fun setupClickListeners(paymentCard: PaymentCardState, binding: LayoutPaymentCardBinding, scrollView: ScrollView, billAddressErrorContainer: ToggleRowBinding, clearInputError: () -> Unit, clearAmountError: () -> Unit) {
        paymentCard.cvvSubText.setValue(String.format(getString(R.string.payment_card_cvv_subtext), 3))
        paymentCard.billAddressYesButton.observe(viewLifecycleOwner, FunctionObserver(CardBackgroundSetter(this, binding)))
        paymentCard.billAddressNoButton.observe(viewLifecycleOwner, FunctionObserver(SecondaryCardBackgroundSetter(this, binding)))
        binding.sectionFour.run {
            closeButton.contentDescription = getString(R.string.edit_billing_address)
            closeButton.setOnClickListener(ActionClickListener(3, clearAmountError, paymentCard, binding))
        }
        binding.sectionThree.run {
            // Both billing-address buttons get the same listener type with identical arguments,
            // except the last one: 0 for the yes button and 1 for the no button.
            btnBillAddressYes.setOnClickListener(
                PaymentCardClickListener(
                    paymentCard, this@BasePaymentCardFragment, binding, scrollView, billAddressErrorContainer, clearInputError, 0
                )
            )
            btnBillAddressNo.setOnClickListener(
                PaymentCardClickListener(
                    paymentCard, this@BasePaymentCardFragment, binding, scrollView, billAddressErrorContainer, clearInputError, 1
                )
            )

            paymentSummary.footerView.run {
                closeButton.setOnClickListener(ActionClickListener(4, this@BasePaymentCardFragment, paymentCard, binding))
            }
            paymentSummary.listView.run {
                layoutManager = LinearLayoutManager(this@BasePaymentCardFragment.context)
                adapter = AddressSuggestionAdapter(PaymentViewCallbacks(paymentCard))
            }
            // Both payment option checkboxes share TypefaceToggleListener, told apart by 0 and 1.
            binding.sectionPaymentOptions.firstCheckBox.setOnCheckedChangeListener(TypefaceToggleListener(this@BasePaymentCardFragment, 0))
            binding.sectionPaymentOptions.secondCheckBox.setOnCheckedChangeListener(TypefaceToggleListener(this@BasePaymentCardFragment, 1))
            // maskSensitiveView is applied to each view here and below that shows address or saved
            // card text.
            maskSensitiveView(tvBillFromAccountAddress)
        }
        maskSensitiveView(binding.sectionThree.paymentSummary.footerView.tvContent)
        maskSensitiveView(binding.sectionFour.tvSavedBillAddressContent)
        binding.sectionFive.run {
            maskSensitiveView(tvSavedCardDetails)
            maskSensitiveView(tvSavedNameOfCard)
        }
    }

    /**
     * Every observer is registered against viewLifecycleOwner, so it is removed when the view is
     * destroyed and re-added on the next call. Each handler is wrapped in FunctionObserver and
     * given the fragment, view model and views it needs.
     */
    fun observeViewModel(viewModel: PaymentBaseViewModel, binding: LayoutPaymentCardBinding, scrollView: ScrollView, billAddressErrorContainer: ToggleRowBinding, infoBoxView: CloseableInfoBoxView) {
        viewModel.cardPayment.run {
            delayedShowEvent.observe(viewLifecycleOwner, FunctionObserver(SavedCardExpiryObserver(viewModel, this@BasePaymentCardFragment, infoBoxView, scrollView)))
            billAddressViewModel.run {
                navigationEvent.observe(viewLifecycleOwner, FunctionObserver(ManualAddressDialogShower(this@BasePaymentCardFragment, viewModel)))
                snackbarEvent.observe(viewLifecycleOwner, FunctionObserver(ErrorBoxItemRemover(this@BasePaymentCardFragment, viewModel, billAddressErrorContainer)))
                addressSuggestions.observe(viewLifecycleOwner, FunctionObserver(CardDetailsObserver(viewModel, this@BasePaymentCardFragment, binding, scrollView)))
                searchResults.observe(viewLifecycleOwner, FunctionObserver(AddressListObserver(viewModel, this@BasePaymentCardFragment)))
            }
        }
        viewModel.cardAuthEvent.observe(viewLifecycleOwner, FunctionObserver(CardinalContinueHandler(this@BasePaymentCardFragment, viewModel)))
    }

    /**
     * eventEnum is an Int compared against enum ordinals, so matching depends on the declaration
     * order of PaymentInitAction. Any other value is ignored.
     */
    fun handleActivityEvent(viewModel: PaymentBaseViewModel, activityViewModel: ViewModel, event: ApiFailObject) {
        when (event.eventEnum) {
            PaymentInitAction.PROMOTION_DETAILS_SERVICE.ordinal -> {
                val input = event.state.toString()
                // The payment type is found by its indicator against the state's string form. With no
                // match, nothing is selected.
                PaymentType.values().firstOrNull { it.indicator == input }?.let {
                    viewModel.setCashCreditIndicator(it)
                }
            }
            PaymentInitAction.PAY_VIA_CREDIT.ordinal -> {
                // The activity view model is told about the payment before payViaCredit is
                // started.
                postActivityEvent(activityViewModel, true)
                viewModel.payViaCredit()
            }
            else -> Unit
        }
    }

    companion object {

        /**
         * Shared default for the pending scroll fields.
         */
        const val DEFAULT_FLAG = 0

        /**
         * On API 29 (Q) and later, scrollToDescendant is used and the position argument is
         * ignored. Earlier versions scroll to that absolute y. Because View.y is relative to the
         * parent, callers sum the offsets of enclosing sections to get this value.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun scrollToViewVertically(scrollView: ScrollView, scrollToView: View, scrollToViewPosition: Int) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                scrollView.scrollToDescendant(scrollToView)
            } else {
                scrollView.scrollTo(0, scrollToViewPosition)
            }
        }

        @JvmStatic
        fun showInfoBox(infoBoxView: CloseableInfoBoxView, scrollView: ScrollView, heading: String?, message: Spanned?, leftBarColor: InfoBoxColor) {
            infoBoxView.run {
                this.heading = heading
                this.message = message
                // The colour is stored as the enum ordinal, not as a colour value.
                this.leftBarColor = leftBarColor.ordinal
                visibility = View.VISIBLE
            }
            // The scroll position is the box's y within its own parent, and it only matters below
            // API 29.
            scrollToViewVertically(scrollView, infoBoxView, infoBoxView.y.toInt())
        }

        @JvmStatic
        fun postActivityEvent(activityViewModel: ViewModel, isPaymentFailed: Boolean) {
            // The flag is wrapped in an Event for either known activity view model; any other
            // ViewModel type is ignored.
            when (activityViewModel) {
                is CheckoutFlagsViewModel -> activityViewModel.refreshing.setValue(Event(isPaymentFailed))
                is PaymentViewModel -> activityViewModel.amountState.setValue(Event(isPaymentFailed))
            }
        }

        @JvmStatic
        fun getBillAddressY(binding: LayoutPaymentCardBinding): Int = binding.root.y.toInt() + binding.sectionThree.root.y.toInt()

        @JvmStatic
        fun getSavedCardY(binding: LayoutPaymentCardBinding): Int = binding.root.y.toInt() + binding.sectionFive.root.y.toInt()

        /**
         * Reads the messages updateCardErrors left in the card state, so that should run first.
         * The returned PaymentErrorBoxInfo carries true when the form is valid, plus every message
         * collected. Old error rows are removed and clearError is called before anything else, so
         * repeated calls do not stack rows.
         */
        @JvmStatic
        fun validatePaymentCard(fragment: BasePaymentCardFragment, paymentCard: PaymentCardState, binding: LayoutPaymentCardBinding, scrollView: ScrollView, billAddressErrorContainer: ToggleRowBinding, highlightErrors: Boolean, shouldValidate: Boolean, clearError: () -> Unit, defaultsMask: Int): PaymentErrorBoxInfo {
            // Scrolling to the error box follows bit 0x20 of the mask; bit 0x40 forces validation
            val shouldScroll = (defaultsMask and 0x20) != 0
            // A mask of 0x60 both scrolls and forces validation. A mask of 0 does not scroll and
            // follows shouldValidate.
            val isValidating = if ((defaultsMask and 0x40) != 0) true else shouldValidate
            val errorText = ArrayList<String>()
            billAddressErrorContainer.container.removeAllViews()
            clearError()
            // The count is taken once, before any field is shown, so every showFieldError call in
            // this pass uses the same mode: rows in the box, or a direct focus.
            val errorCount = paymentCard.countErrors()
            if (isValidating.not()) {
                // When not validating, the result is always valid with an empty list, even though
                // the box was already cleared.
                return PaymentErrorBoxInfo(true, errorText)
            } else {
                paymentCard.cardError.apply {
                    val cardSection = binding.sectionFive
                    // Each field's offset is the card section's position plus the input's y within
                    // that section.
                    val cardSectionY = getSavedCardY(binding)
                    val cardNumberError = cardNumber.value
                    fragment.showFieldError(cardNumberError, cardSection.cardNumberInput.root, cardSectionY + cardSection.cardNumberInput.root.y.toInt(), scrollView, billAddressErrorContainer, errorCount)
                    if (!cardNumberError.isNullOrEmpty()) errorText.add(cardNumberError)
                    val nameOnCardError = nameOnCard.value
                    fragment.showFieldError(nameOnCardError, cardSection.nameOnCardInput.root, cardSectionY + cardSection.nameOnCardInput.root.y.toInt(), scrollView, billAddressErrorContainer, errorCount)
                    if (!nameOnCardError.isNullOrEmpty()) errorText.add(nameOnCardError)
                    val cvvError = cvv.value
                    fragment.showFieldError(cvvError, cardSection.cvvInput.root, cardSectionY + cardSection.cvvInput.root.y.toInt(), scrollView, billAddressErrorContainer, errorCount)
                    if (!cvvError.isNullOrEmpty()) errorText.add(cvvError)
                    val expiryMonthError = expiryMonth.value
                    val expiryYearError = expiryYear.value
                    when {
                        // When the month and year both hold their missing messages, they are
                        // merged into one message anchored on the month input, so it is shown and
                        // collected only once.
                        expiryMonthError != null && expiryMonthError == fragment.getString(R.string.payment_error_expiry_month) && expiryYearError != null && expiryYearError == fragment.getString(R.string.payment_error_expiry_year) -> {
                            fragment.showFieldError(fragment.getString(R.string.payment_error_enter_month_and_year), cardSection.expiryMonthInput.root, cardSectionY + cardSection.expiryMonthInput.root.y.toInt(), scrollView, billAddressErrorContainer, errorCount)
                            errorText.add(fragment.getString(R.string.payment_error_enter_month_and_year))
                        }
                        expiryMonthError != null && expiryMonthError == fragment.getString(R.string.payment_error_invalid_month) && expiryYearError != null && expiryYearError == fragment.getString(R.string.payment_error_invalid_year) -> {
                            fragment.showFieldError(fragment.getString(R.string.payment_enter_valid_year_and_month), cardSection.expiryMonthInput.root, cardSectionY + cardSection.expiryMonthInput.root.y.toInt(), scrollView, billAddressErrorContainer, errorCount)
                            errorText.add(fragment.getString(R.string.payment_enter_valid_year_and_month))
                        }
                        // For the expired pair, only the month's copy is shown and collected, so
                        // the shared message appears once.
                        expiryMonthError != null && expiryMonthError == fragment.getString(R.string.payment_error_date_expired) && expiryYearError != null && expiryYearError == fragment.getString(R.string.payment_error_date_expired) -> {
                            fragment.showFieldError(expiryMonthError, cardSection.expiryMonthInput.root, cardSectionY + cardSection.expiryMonthInput.root.y.toInt(), scrollView, billAddressErrorContainer, errorCount)
                            errorText.add(expiryMonthError)
                        }
                        else -> {
                            fragment.showFieldError(expiryMonthError, cardSection.expiryMonthInput.root, cardSectionY + cardSection.expiryMonthInput.root.y.toInt(), scrollView, billAddressErrorContainer, errorCount)
                            if (!expiryMonthError.isNullOrEmpty()) errorText.add(expiryMonthError)
                            fragment.showFieldError(expiryYearError, cardSection.expiryYearInput.root, cardSectionY + cardSection.expiryYearInput.root.y.toInt(), scrollView, billAddressErrorContainer, errorCount)
                            if (!expiryYearError.isNullOrEmpty()) errorText.add(expiryYearError)
                        }
                    }
                }

                val billAddressY = getBillAddressY(binding)
                paymentCard.run {
                    val billAddressSection = binding.sectionThree
                    // The confirm prompt is added only when all three choices are explicitly
                    // false; a null value skips it.
                    if (useSavedBillAddress.value == false && billEqualDefaultAddressNo.value == false && billEqualDefaultAddressYes.value == false) {
                        fragment.showFieldError(fragment.getString(R.string.payment_billing_address_confirm), billAddressSection.btnBillAddressYes, billAddressY + billAddressSection.btnBillAddressYes.y.toInt(), scrollView, billAddressErrorContainer, errorCount)
                        errorText.add(fragment.getString(R.string.payment_billing_address_confirm))
                    }
                    val billAddressError = billAddressViewModel.errorField.fullAddress.value
                    // When neither yes nor no is chosen, the question text is coloured as an
                    // alert. The buttons get the error drawable only if highlightErrors is set.
                    // All styling is skipped when the context is null, but the message is still
                    // collected.
                    if (useSavedBillAddress.value == false && !(billEqualDefaultAddressYes.value == true || billEqualDefaultAddressNo.value == true)) {
                        fragment.showFieldError(billAddressError, billAddressSection.tvBillAddressQuestion, billAddressY + billAddressSection.tvBillAddressQuestion.y.toInt(), scrollView, billAddressErrorContainer, errorCount)
                        fragment.context?.let {
                            billAddressQuestionTextColor.setValue(ContextCompat.getColor(it, R.color.nb_alert))
                            billAddressYesButton.setValue(if (highlightErrors) R.drawable.btn_blue_rounded_selector_grey100_error else R.drawable.btn_blue_rounded_selector_grey100)
                            billAddressNoButton.setValue(if (highlightErrors) R.drawable.btn_blue_rounded_selector_grey100_error else R.drawable.btn_blue_rounded_selector_grey100)
                            billAddressQuestionError.setValue(highlightErrors)
                        }

                        if (!billAddressError.isNullOrEmpty()) errorText.add(billAddressError)
                    } else if (useSavedBillAddress.value == false && billEqualDefaultAddressNo.value == true) {
                        val addressSearch = billAddressSection.paymentSummary
                        fragment.showFieldError(billAddressError, addressSearch.errorText.root, billAddressY + addressSearch.errorText.root.y.toInt() + addressSearch.root.y.toInt(), scrollView, billAddressErrorContainer, errorCount)
                        fragment.context?.let {
                            billAddressQuestionTextColor.setValue(ContextCompat.getColor(it, R.color.nb_black))
                            billAddressYesButton.setValue(R.drawable.btn_blue_rounded_selector_grey100)
                            billAddressNoButton.setValue(R.drawable.btn_blue_rounded_selector_grey100)
                            billAddressQuestionError.setValue(false)
                        }
                        if (!billAddressError.isNullOrEmpty()) errorText.add(billAddressError)
                    } else {
                        fragment.context?.let {
                            billAddressQuestionTextColor.setValue(ContextCompat.getColor(it, R.color.nb_black))
                            billAddressYesButton.setValue(R.drawable.btn_blue_rounded_selector_grey100)
                            billAddressNoButton.setValue(R.drawable.btn_blue_rounded_selector_grey100)
                            billAddressQuestionError.setValue(false)
                        }
                        if (!billAddressError.isNullOrEmpty()) errorText.add(billAddressError)
                    }
                }

                // Errors are recounted after the checks above, and that fresh count alone decides
                // the error box visibility, the scroll and the returned validity.
                val hasErrors = paymentCard.countErrors() > 0
                paymentCard.billAddressViewModel.isErrorBoxVisible.setValue(hasErrors)
                if (hasErrors && shouldScroll) {
                    val errorBox = billAddressErrorContainer.root
                    scrollToViewVertically(scrollView, errorBox, errorBox.y.toInt())
                }
                return PaymentErrorBoxInfo(hasErrors.not(), errorText)
            }
        }

        @JvmStatic
        fun clearInfoBox(infoBoxView: CloseableInfoBoxView) {
            infoBoxView.run {
                heading = ""
                // An empty Spanned replaces the message. GONE, unlike INVISIBLE, removes the box
                // from layout.
                message = SpannedString.valueOf(SpannableStringBuilder(""))
                visibility = View.GONE
            }
        }
    }
}

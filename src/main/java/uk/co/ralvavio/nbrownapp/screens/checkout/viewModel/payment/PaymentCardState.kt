/*
 * Holds the card payment screen's state as live data, mostly backed by the SavedStateHandle. Input
 * and error fields sit in two CardFormState groups, and checkbox pairs sit in CheckedVisibleState.
 * populateFields fills this state from a stored card: it resets errors, masks the number, and
 * parses the expiry to either show it or require a new one. showNewCard switches the same state to
 * empty entry of a new card, and countErrors tallies the error fields.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.card.PaymentCardResponse
import androidx.core.content.ContextCompat
import app.constants.CardBrand2 as CardBrand
import dagger.hilt.android.internal.managers.ViewComponentManager
import ui.message.Event
import app.address.format.AddressFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.JodaDateUtils
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.screens.address.viewModel.AddressNewOrEditViewModel
import java.text.ParseException
import java.util.Locale

class PaymentCardState(
    val state: SavedStateHandle,
) {
    companion object {
        const val defaultIndex = 0
    }

    val fetchPaymentOption: MutableLiveData<Boolean> = state.getLiveData("fetch_payment_option", true)

    // Card input form fields
    val cardInput: CardFormState = CardFormState(state, "cardInput")

    // Card error messages
    val cardError: CardFormState = CardFormState(state, "cardError")

    val cvvSubText: MutableLiveData<String> = state.getLiveData("paymentCard_cvvSubText")
    val showNewCardHeader: MutableLiveData<Boolean> = state.getLiveData("paymentCard_showNewCardHeader", false)

    // Saved card mode
    val useSavedCardDetails: MutableLiveData<Boolean> = state.getLiveData("paymentCard_isUseSavedCardDetails", true)
    /**
     * Colour int: white for a saved card, transparent for a new one.
     */
    val cardDetailsBgColor: MutableLiveData<Int> = state.getLiveData("paymentCard_cardDetailsBgColor")
    /**
     * True whenever the expiry must be typed: for new cards, expired cards, and cards with a
     * missing or unparseable expiry.
     */
    val needInputExpiryDate: MutableLiveData<Boolean> = state.getLiveData("paymentCard_isNeedInputExpiryDate", false)

    // Validation
    val numberOfErrors: MutableLiveData<Int> = state.getLiveData("paymentCartNumberOfErrors", 0)
    /**
     * Not backed by saved state, so it starts at false again when the state is recreated.
     */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isCardServiceError: MutableLiveData<Boolean> = state.getLiveData("paymentCard_isCardServiceError", false)

    // Address
    val billAddressViewModel = AddressNewOrEditViewModel(state).apply {
        // Built on this same SavedStateHandle and flagged as a billing address.
        isBillingAddress = true
    }

    // Billing address state
    val useSavedBillAddress: MutableLiveData<Boolean> = state.getLiveData("paymentCard_isUseSavedBillAddress", true)
    val savedCardDetails: MutableLiveData<String> = state.getLiveData("paymentCard_savedCardDetails", "")
    val savedCardDrawableId: MutableLiveData<Int> = state.getLiveData(
        "paymentCard_savedCardDrawableId",
        R.drawable.ic_payment_visa_light
    )
    /**
     * Yes and No are separate flags; countErrors counts the question as unanswered when both are
     * false and the saved bill address is off.
     */
    val billEqualDefaultAddressYes: MutableLiveData<Boolean> = state.getLiveData("paymentCard_isBillEqualDefaultAddressYes", false)
    val billEqualDefaultAddressNo: MutableLiveData<Boolean> = state.getLiveData("paymentCard_isBillEqualDefaultAddressNo", false)

    val billAddressQuestionTextColor: MutableLiveData<Int> = state.getLiveData("paymentCard_billAddressQuestionTextColor")
    val billAddressYesButton: MutableLiveData<Int> = state.getLiveData("paymentCard_billAddressConfirmationYesButton")
    val billAddressNoButton: MutableLiveData<Int> = state.getLiveData("paymentCard_billAddressConfirmationNoButton")
    val billAddressConfirmed: MutableLiveData<Boolean> = state.getLiveData("paymentCard_billAddressConfirmed")
    val billAddressQuestionError: MutableLiveData<Boolean> = state.getLiveData("paymentCard_billAddressQuestionError", false)

    val savedCardOption = CheckedVisibleState(state, "scdCB", true, true)

    val dpmOption = CheckedVisibleState(state, "dpmCB", false, true)

    // Last selected card option tracking (GPay vs new card)
    var isLastCardOptionGPay: Boolean = state.get<Boolean>("lastCardOptionIsGPay") ?: true

    // Payment option selection flags
    val optionsCardSelected: MutableLiveData<Boolean> = state.getLiveData("optionsCardSelected", false)
    val optionsGPaySelected: MutableLiveData<Boolean> = state.getLiveData("optionsGPaySelected", true)
    val isGPayOrCCSelected: MutableLiveData<Boolean> = state.getLiveData("isGPayOrCCSelected", false)
    val licenceCheckbox: MutableLiveData<Boolean> = state.getLiveData("licenceCheckbox", false)
    /** Whether the submit button is enabled, handled once per change. */
    val submitEnabled = MutableLiveData<Event<Boolean>>()

    /**
     * Not saved; DelayedShowJob posts to it 250 ms after populateFields finds an expired card.
     */
    val delayedShowEvent: MutableLiveData<Event<Boolean>> = MutableLiveData<Event<Boolean>>()

    /**
     * Counts each Boolean as 1 or 0 through compareTo(false), and null values count as 0. The card
     * number error uses isNotBlank while the others use isNotEmpty, so a whitespace-only card
     * number error is not counted. Example: a cvv error, a month error and an unanswered bill
     * address question with the saved address off give 3.
     */
    fun countErrors(): Int {
        numberOfErrors.value = 0
        with(cardError) {
            val errors = (cardNumber.value?.isNotBlank() ?: false).compareTo(false) +
                    (cardToken.value?.isNotEmpty() ?: false).compareTo(false) +
                    (cvv.value?.isNotEmpty() ?: false).compareTo(false) +
                    (expiryMonth.value?.isNotEmpty() ?: false).compareTo(false) +
                    (expiryYear.value?.isNotEmpty() ?: false).compareTo(false) +
                    (nameOnCard.value?.isNotEmpty() ?: false).compareTo(false) +
                    (useSavedBillAddress.value == false &&
                            billEqualDefaultAddressNo.value == false &&
                            billEqualDefaultAddressYes.value == false).compareTo(false)
            numberOfErrors.value = errors
            return errors
        }
    }

    /**
     * Assigns values directly, so it must run on the main thread; it overwrites the state that
     * showNewCard set.
     */
    fun populateFields(context: ViewComponentManager.FragmentContextWrapper, card: PaymentCardResponse) {
        // Reset errors
        cardError.clearAll()
        showNewCardHeader.value = false
        cardDetailsBgColor.value = ContextCompat.getColor(context, R.color.nb_white)
        // Using the saved bill address also stops countErrors counting the bill address question.
        useSavedCardDetails.value = true
        useSavedBillAddress.value = true

        // Reset billing address confirmation
        billAddressQuestionTextColor.value = ContextCompat.getColor(context, R.color.black)
        billAddressYesButton.value = R.drawable.btn_blue_rounded_selector_grey100
        billAddressNoButton.value = R.drawable.btn_blue_rounded_selector_grey100
        billAddressConfirmed.value = false

        // Set saved card option state
        savedCardOption.setCheckedAndVisible(false, false)
        // A null defaultCardIndicator counts as false, so the dpmOption checkbox is visible for
        // any card not flagged as default.
        val defaultCard = card.defaultCardIndicator ?: false
        val has3dsMultiple = !defaultCard!!
        dpmOption.setCheckedAndVisible(false, has3dsMultiple)

        // Populate card input fields
        cardInput.apply {
            cardToken.value = card.token
            nameOnCard.value = card.billingAddress?.cardHoldersName ?: ""
            // Here maskCardNumber gets true, true, while the display line below passes false,
            // false; a null bin or suffix becomes an empty string.
            cardNumber.value = CheckoutUtils.maskCardNumber(
                card.bin ?: "",
                card.panSuffix ?: "",
                true,
                true
            )
        }

        // Parse expiry date as (year, month)
        val expiry: Pair<Int, Int>? = card.expiryDate?.let { expiryDate ->
            try {
                // Reads four year digits then two month digits into (year, month); a malformed
                // string makes Joda throw IllegalArgumentException, which yields null.
                val date = DateTimeFormat.forPattern("yyyyMM").withLocale(Locale.ENGLISH).parseLocalDate(expiryDate)
                Pair(date.year, date.monthOfYear)
            } catch (e: ParseException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        // Get validity of expiry
        if (expiry != null) {
            needInputExpiryDate.value = JodaDateUtils.isExpired(card.expiryDate)

            if (needInputExpiryDate.value == true) {
                cardInput.apply {
                    expiryYear.value = ""
                    expiryMonth.value = ""
                }
                // Runs in a new scope on Dispatchers.IO, so DelayedShowJob uses postValue to reach
                // observers from that background thread.
                CoroutineScope(Dispatchers.IO).launch { DelayedShowJob(this@PaymentCardState).run() }
            } else {
                val month = expiry.second.toString()
                cardInput.apply {
                    expiryYear.value = expiry.first.toString()
                    // Pads the month to two digits, so 7 becomes 07 while 11 stays 11.
                    expiryMonth.value = if (month.length > 1) month else ("0$month")
                }

                // Reset Expiry Error
                cardError.apply {
                    expiryYear.value = ""
                    expiryMonth.value = ""
                }
            }
        } else {
            cardInput.apply {
                expiryYear.value = ""
                expiryMonth.value = ""
            }
            // Reset Expiry Error
            cardError.apply {
                expiryYear.value = ""
                expiryMonth.value = ""
            }
            // If Expiry Date is missing or invalid, then set error.
            needInputExpiryDate.value = true
        }

        // Details for display
        val maskedCardNumber = CheckoutUtils.maskCardNumber(
            card.bin ?: "",
            card.panSuffix ?: "",
            false,
            false
        )
        // Both are null when parsing failed, and then the display line is just the masked number.
        val month = expiry?.second
        val year = expiry?.first
        val cardHeader = context.getString(R.string.card_expiry_text)
        var cardText = maskedCardNumber
        // Matches the card type to a CardBrand by code; no match or a null type gives drawable id
        // 0 below.
        val cardBrand = card.cardType?.let { cardType ->
            CardBrand.values().firstOrNull { it.code == cardType }
        }

        if (month != null && year != null) {
            // Formats the first of the expiry month as MM/yy, so month 7 gives 07 followed by the
            // year's last two digits, placed after the expiry label.
            val expiryDate = LocalDate(year, month, 1).toString("MM/yy")
            cardText = "$maskedCardNumber $cardHeader$expiryDate"
        }
        savedCardDetails.value = cardText
        savedCardDrawableId.value = cardBrand?.iconRes ?: 0


        // Populate billing address
        billAddressViewModel.fullAddressConfirmed.value =
            if (card.billingAddress != null) AddressFormatter.formatCardAddress(card.billingAddress) else ""
    }

    /**
     * Switches the state to entering a new card. The header shows only for has3p or guest, saved
     * card and bill address are turned off, and expiry input is required. Inputs, errors and the
     * billing address are emptied, so data from populateFields is lost.
     */
    fun showNewCard(context: ViewComponentManager.FragmentContextWrapper, has3p: Boolean, isGuest: Boolean) {
        showNewCardHeader.value = has3p || isGuest
        cardDetailsBgColor.value = ContextCompat.getColor(context, R.color.transparent)
        useSavedCardDetails.value = false
        needInputExpiryDate.value = true
        // With the saved bill address off, countErrors counts the question until the Yes or No
        // flag is true.
        useSavedBillAddress.value = false

        // Reset billing address confirmation
        billAddressQuestionTextColor.value = ContextCompat.getColor(context, R.color.black)
        billAddressYesButton.value = R.drawable.btn_blue_rounded_selector_grey100
        billAddressNoButton.value = R.drawable.btn_blue_rounded_selector_grey100
        billAddressConfirmed.value = false

        // Checked and visible, the reverse of populateFields, which unchecks and hides it.
        savedCardOption.setCheckedAndVisible(true, true)
        dpmOption.setCheckedAndVisible(false, true)

        // Reset data
        cardInput.clearAll()
        cardError.clearAll()

        billAddressViewModel.apply {
            inputField.fullAddress.value = ""
            fullAddressConfirmed.value = ""
            inputField.fullAddress.value = ""
            confirmedAddressDetails = null
            clearErrors()
        }
    }
}

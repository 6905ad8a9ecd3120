/*
 * Holds the display state of the credit payment option at checkout. Most values live in a
 * SavedStateHandle, so whatever is written through their LiveData is stored under one of the
 * companion keys and read back from there. The three styled texts are Spanned values kept in plain
 * MutableLiveData instead, and init rebuilds them from HTML strings found in the handle. Init also
 * wires a mediator that ORs the card-only and service-error flags, and calculateRemainingCredit
 * compares the bag total with the customer's available spend.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment

import credit.CheckoutContent
import android.text.Spanned
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import credit.CreditDetailsResponse
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.helpers.HtmlUtils
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import java.math.BigDecimal

class CreditPaymentViewModel(
    val state: SavedStateHandle,
    val analytics: AnalyticsTracker? = null
) {
    val checkoutContent = state.getLiveData<CheckoutContent?>(KEY_CHECKOUT_CONTENT)
    /**
     * Read from the handle once, at construction. Assigning it later changes only this field and
     * not the stored entry; calculateRemainingCredit reads whatever the field holds.
     */
    var creditDetails = state.get<CreditDetailsResponse?>(KEY_CREDIT_DETAILS)
    val availableSpendText = state.getLiveData<String?>(KEY_AVAILABLE_SPEND_TEXT)
    val brandDrawableId = state.getLiveData<Int?>(KEY_BRAND_DRAWABLE_ID)
    val existPayWithTitle = state.getLiveData<String?>(KEY_EXISTING_PAY_WITH_TITLE)
    /**
     * Not backed by the handle: init fills it from the HTML string under
     * KEY_EXCEED_CREDIT_LIMIT_WARNING, and values set later are not stored.
     */
    val exceedCreditLimitWarning = MutableLiveData<Spanned?>()
    /**
     * A default given to getLiveData applies only while the handle holds nothing for the key, so a
     * restored value takes precedence over it.
     */
    val showCreditPromotion = state.getLiveData(KEY_SHOW_CREDIT_PROMOTION, true)
    val isExistCreditCustomer = state.getLiveData(KEY_IS_EXIST_CREDIT_CUSTOMER, false)
    val isCreditArrears = state.getLiveData(KEY_IS_CREDIT_ARREARS, false)
    val arrearsWarning = MutableLiveData<Spanned?>()
    val arrearsAdminCharge = MutableLiveData<Spanned?>()
    val arrearsShowPhoneNumberMessage = state.getLiveData(KEY_ARREARS_SHOW_PHONE_NUMBER_MESSAGE,false)
    val arrearsShowMakeAPaymentBtn = state.getLiveData(KEY_ARREARS_SHOW_MAKE_A_PAYMENT_BTN,false)
    val arrearsShowAlternativePaymentMessage =
        state.getLiveData(KEY_ARREARS_SHOW_ALTERNATIVE_MESSAGE,false)
    val isCardPaymentOnly = state.getLiveData(KEY_CARD_PAYMENT_ONLY,false)
    /** Whether card payment is open to this customer (arrears may close it to existing credit customers). */
    val cardPaymentAvailable = state.getLiveData(KEY_CARD_PAYMENT_AVAILABLE, true)
    val isCreditServiceError = state.getLiveData(KEY_CREDIT_SERVICE_ERROR,false)
    val isPartPayment = state.getLiveData(KEY_CREDIT_PART_PAYMENT,false)
    val phoneText = state.getLiveData<String?>(KEY_PHONE_TEXT)
    /**
     * Holds no value until one of its sources emits. Its sources are only observed while the
     * mediator itself has an active observer.
     */
    val cardPaymentOrServiceError = MediatorLiveData<Boolean>()

    init {
        // Recomputed whenever either of the two source flags changes
        cardPaymentOrServiceError.addSource(
            isCardPaymentOnly, Observer<Boolean>
            { isCardPaymentOnly ->
                cardPaymentOrServiceError.value =
                    isCardPaymentOnly || isCreditServiceError.value ?: false
            }
        )

        // Elvis binds tighter than ||, so a null value on the other flag counts as false. For
        // example, card-only false with no service-error value yet gives false.
        cardPaymentOrServiceError.addSource(
            isCreditServiceError, Observer<Boolean>
            { isServiceError ->
                cardPaymentOrServiceError.value =
                    (isCardPaymentOnly.value ?: false) || isServiceError
            }
        )

        // Each saved HTML string is converted only when present; a missing key leaves that
        // LiveData without a value.
        state.get<String?>(KEY_EXCEED_CREDIT_LIMIT_WARNING)?.let {
            exceedCreditLimitWarning.value = HtmlUtils.fromHtmlWithImages(it, null)
        }

        state.get<String?>(KEY_ARREARS_WARNING)?.let {
            arrearsWarning.value = HtmlUtils.fromHtmlWithImages(it, null)
        }

        state.get<String?>(KEY_ARREARS_ADMIN_CHARGE)?.let {
            arrearsAdminCharge.value = HtmlUtils.fromHtmlWithImages(it, null)
        }
    }


    /**
     * Subtracts available spend from the bag total, so the result is positive when the bag costs
     * more than the customer can spend: a 120 bag with 100 available gives 20, and an 80 bag gives
     * -20. Missing credit details or a null total each count as zero, so with no details the full
     * bag total comes back.
     */
    fun calculateRemainingCredit(): BigDecimal {
        val availToSpend =
            creditDetails?.agreementDetails?.availableToSpend ?: BigDecimal.ZERO
        val basketTotal =
            BagUtils.getInstance().getTotalPrice(null, true) ?: BigDecimal.ZERO
        return basketTotal.subtract(availToSpend)
    }

    companion object {
        /**
         * Keys must stay distinct within the handle, since two fields given the same key would
         * read and write one stored entry.
         */
        const val KEY_CHECKOUT_CONTENT = "paymentCredit_checkoutContent"
        const val KEY_CREDIT_DETAILS = "paymentCredit_creditDetails"
        const val KEY_AVAILABLE_SPEND_TEXT = "paymentCredit_availableSpendText"
        const val KEY_BRAND_DRAWABLE_ID = "paymentCredit_brandDrawableId"
        const val KEY_EXISTING_PAY_WITH_TITLE = "paymentCredit_existPayWithTitle"
        const val KEY_SHOW_CREDIT_PROMOTION = "paymentCredit_showCreditPromotion"
        const val KEY_IS_EXIST_CREDIT_CUSTOMER = "paymentCredit_isExistCreditCustomer"
        const val KEY_IS_CREDIT_ARREARS = "paymentCredit_isCreditArrears"
        const val KEY_ARREARS_SHOW_PHONE_NUMBER_MESSAGE = "arrearsShowPhoneNumberMessage"
        const val KEY_ARREARS_SHOW_MAKE_A_PAYMENT_BTN = "arrearsShowMakeAPaymentBtn"
        const val KEY_ARREARS_SHOW_ALTERNATIVE_MESSAGE = "arrearsShowAlternativePaymentMessage"
        const val KEY_CARD_PAYMENT_ONLY = "isCardPaymentOnly"
        const val KEY_CARD_PAYMENT_AVAILABLE = "paymentCredit_cardPaymentAvailable"
        const val KEY_CREDIT_SERVICE_ERROR = "isCreditServiceError"
        const val KEY_CREDIT_PART_PAYMENT = "paymentCredit_isPartPayment"
        const val KEY_PHONE_TEXT = "paymentCredit_phoneText"
        const val KEY_EXCEED_CREDIT_LIMIT_WARNING = "paymentCredit_exceedCreditLimitWarningText"
        const val KEY_ARREARS_WARNING = "paymentCredit_arrearsWarningText"
        const val KEY_ARREARS_ADMIN_CHARGE = "paymentCredit_arrearsAdminChargeText"
    }
}

/*
 * Routes clicks on the payment method screen by a fixed actionId. Action 0 checks the card form,
 * then shows and fills the review bottom sheet and gives its buttons new listeners with ids 5 and
 * 6. Action 6 validates the payment request and starts the card payment. Actions 1 and 5 navigate
 * up, and actions 2, 3 and 4 open the saved-card sheet. State passes through the fragment's
 * paymentViewModel: action 0 writes cardPayment's savedCardDrawableId and savedCardDetails before
 * the sheet reads them.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod

import androidx.navigation.fragment.findNavController

import android.view.LayoutInflater
import android.view.View
import app.brand.BrandHelper
import app.ui.components.TextOrResource
import app.constants.CardBrand2
import app.constants.CheckoutType
import app.databinding.PaymentReviewBottomSheetBinding
import ui.message.Event
import ui.message.SnackbarMessage
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.PaymentErrorMessageEvent
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.screens.base.BasePaymentCardFragment.Companion.scrollToViewVertically

class PaymentClickListener(
    val fragment: PaymentMethodFragment,
    val actionId: Int
) : View.OnClickListener {

    // actionId selects the click action; the review bottom sheet's buttons use 4, 5 and 6
    override fun onClick(view: View) {
        when (actionId) {
            // 2 and 3 open the saved-card sheet directly, with no review sheet to close.
            2, 3 -> {
                fragment.showSavedCardBottomSheet()
            }
            // 4 closes the review sheet first, then opens the saved-card sheet.
            4 -> {
                fragment.bottomSheet.dismissDialog()
                fragment.showSavedCardBottomSheet()
            }
            6 -> {

                // A null amount is sent as zero. A true result starts the card payment with
                // pay-later off, and false posts the general error snackbar.
                val paymentErrors = fragment.paymentViewModel.preparePaymentCardValidationRequest(
                    amount = fragment.paymentViewModel.checkoutRepository.amountValue ?: BigDecimal(0),
                    journeyType = CheckoutType.MAKE_A_PAYMENT_MYACCOUNT,
                    isCreditPayment = false
                )
                if (paymentErrors) {
                    fragment.parentViewModel.showSpinner(true)
                    // isPayLater becomes false before ptGenFlexKey runs; ShowErrorDialogLambda
                    // reads this flag to drop REFRESH_CREDIT_WRAPPER failures silently.
                    fragment.paymentViewModel.isPayLater.value = false
                    fragment.paymentViewModel.ptGenFlexKey()
                } else {
                    val errorCode = ErrorCode.GENERAL_ERROR
                    fragment.paymentViewModel.generalErrorEvent.postValue(
                        Event(SnackbarMessage(TextOrResource(errorCode.message), errorCode.code))
                    )
                }
                // The review sheet closes whichever way validation went.
                fragment.bottomSheet.dismissDialog()
            }
            // 5 comes from the review sheet's amount row: it closes the sheet, then goes back one
            // destination.
            5 -> {
                fragment.bottomSheet.dismissDialog()
                fragment.findNavController().navigateUp()
            }
            // 1 goes back without touching the bottom sheet.
            1 -> {
                fragment.findNavController().navigateUp()
            }
            0 -> {
                // updateCardErrors runs first with the flag true. buildPaymentCardView(true) then
                // gives the result whose isValid and errorMessages pick the branch below.
                fragment.updateCardErrors(fragment.paymentViewModel.cardPayment, true)
                val result = fragment.buildPaymentCardView(true)

                if (result.isValid) {
                    val reviewBinding = PaymentReviewBottomSheetBinding.inflate(
                        LayoutInflater.from(
                            fragment.context
                        )
                    )
                    // The sheet is shown first; its views are filled afterwards on the same
                    // binding.
                    fragment.bottomSheet.showBottomSheet(reviewBinding, fragment.requireContext())

                    // Only a typed card, with useSavedCardDetails exactly false, gets its icon and
                    // masked text derived here. A saved card, or a null flag, keeps the values
                    // already in cardPayment.
                    if (fragment.paymentViewModel.cardPayment.useSavedCardDetails.value == false) {
                        // cardNumber must hold a value here, since !! throws otherwise. Spaces are
                        // removed before brand detection and masking.
                        fragment.paymentViewModel.cardPayment.cardInput.cardNumber.value!!.let {
                            val cardNumber = it.replace(" ", "")
                            // Maestro, Mastercard and Visa get their own light icons; any other
                            // brand falls back to the Visa icon.
                            when (CheckoutUtils.detectCardType(cardNumber)) {
                                CardBrand2.MAESTRO -> fragment.paymentViewModel.cardPayment.savedCardDrawableId.value =
                                    R.drawable.ic_payment_maestro_light
                                CardBrand2.MASTER -> fragment.paymentViewModel.cardPayment.savedCardDrawableId.value =
                                    R.drawable.ic_payment_mastercard_light
                                CardBrand2.VISA -> fragment.paymentViewModel.cardPayment.savedCardDrawableId.value =
                                    R.drawable.ic_payment_visa_light
                                else -> fragment.paymentViewModel.cardPayment.savedCardDrawableId.value =
                                    R.drawable.ic_payment_visa_light
                            }
                            // For example "5500 0000 0000 0004" becomes "5500000000000004" and is
                            // stored as "•••• 0004". takeLast keeps a number shorter than four
                            // digits whole.
                            fragment.paymentViewModel.cardPayment.savedCardDetails.value =
                                "•••• ${cardNumber.takeLast(4)}"
                        }
                    }
                    // Both saved-card values are read with !!, so they must be non-null by now,
                    // either set just above or already present for a saved card.
                    reviewBinding.cardTypeImage.setImageResource(
                        fragment.paymentViewModel.cardPayment.savedCardDrawableId.value!!
                    )
                    reviewBinding.savedCardDetails.text =
                        fragment.paymentViewModel.cardPayment.savedCardDetails.value!!
                    reviewBinding.paymentAmount.text =
                        fragment.paymentViewModel.checkoutRepository.formattedAmount
                    reviewBinding.balanceAfterPayment.text =
                        fragment.paymentViewModel.checkoutRepository.remainingBalanceText
                    // An empty account number is shown when creditDetails is null.
                    reviewBinding.accountNumber.text =
                        fragment.paymentViewModel.creditPayment.creditDetails?.customerIdentifier
                            ?: ""
                    reviewBinding.payTo.text =
                        fragment.getString(R.string.account_number)

                    // The payment info row acts like action 4 through an inline listener instead
                    // of a PaymentClickListener.
                    reviewBinding.paymentInfoLayout.setOnClickListener {
                        fragment.bottomSheet.dismissDialog()
                        fragment.showSavedCardBottomSheet()
                    }

                    // Each button gets a fresh listener whose id sends its clicks back through
                    // this same when.
                    reviewBinding.paymentAmountInfoLayout.setOnClickListener(
                        PaymentClickListener(fragment, 5)
                    )

                    reviewBinding.confirmButton.setOnClickListener(
                        PaymentClickListener(fragment, 6)
                    )
                } else {
                    // An invalid form sends one analytics event per error message, then scrolls
                    // the container to the address block's current y position.
                    result.errorMessages.forEach {
                        fragment.analyticsTracker.trackEvent(
                            PaymentErrorMessageEvent(it)
                        )
                    }
                    scrollToViewVertically(
                        fragment.binding.scrollContainer,
                        scrollToView = fragment.binding.addressBlock.container,
                        scrollToViewPosition = fragment.binding.addressBlock.container.y.toInt()
                    )
                }
            }
            else -> {
                // Any unlisted actionId sets up the activity's bottom sheet, and does nothing when
                // nativeMakeAPaymentActivity is null.
                fragment.nativeMakeAPaymentActivity?.setupBottomSheet()
            }
        }
    }
}

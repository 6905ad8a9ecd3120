/*
 * Handles the yes and no taps on the choice of whether the billing address equals the default
 * address. It updates the PaymentCardState live values and then re-runs
 * BasePaymentCardFragment.validatePaymentCard with errors highlighted but validation off.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import android.view.View
import android.widget.ScrollView
import app.databinding.ToggleRowBinding
import app.databinding.LayoutPaymentCardBinding
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState

/**
 * Type 0 answers yes to the billing address question; any other type answers no. Each branch sets its own option true
 * and the other false, keeping them exclusive.
 */
class PaymentCardClickListener(
    private val paymentCard: PaymentCardState,
    private val owner: BasePaymentCardFragment,
    private val layoutPaymentCard: LayoutPaymentCardBinding,
    private val scrollView: ScrollView,
    private val layoutErrorBox: ToggleRowBinding,
    private val doResetInfoBoxes: () -> Unit,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // A null value counts as not selected; tapping an option that is already true
                // skips all updates and revalidation and only clears focus.
                if (paymentCard.billEqualDefaultAddressYes.value != true) {
                    paymentCard.billEqualDefaultAddressYes.setValue(true)
                    paymentCard.billEqualDefaultAddressNo.setValue(false)

                    // Clears billing address errors first, so the revalidation below starts with
                    // none left from an earlier entry.
                    paymentCard.billAddressViewModel.clearErrors()
                    BasePaymentCardFragment.validatePaymentCard(owner, paymentCard, layoutPaymentCard, scrollView, layoutErrorBox, highlightErrors = true, shouldValidate = false, clearError = doResetInfoBoxes, defaultsMask = 0)
                }
                // Runs on every tap, including repeated ones, so the card container loses focus in
                // each branch and case.
                layoutPaymentCard.cardContainer.clearFocus()
            }
            else -> {
                if (paymentCard.billEqualDefaultAddressNo.value != true) {
                    paymentCard.billEqualDefaultAddressNo.setValue(true)
                    paymentCard.billEqualDefaultAddressYes.setValue(false)

                    // Makes the address editable and blanks the entered address before validating
                    // with shouldValidate = false.
                    paymentCard.billAddressViewModel.isFullAddressEditable.setValue(true)
                    paymentCard.billAddressViewModel.inputField.fullAddress.setValue("")
                    paymentCard.billAddressViewModel.fullAddressConfirmed.setValue("")
                    paymentCard.billAddressViewModel.inputField.fullAddress.setValue("")
                    // Dropping the confirmed details as well leaves no earlier address selection
                    // behind when the user switches to entering a different address.
                    paymentCard.billAddressViewModel.confirmedAddressDetails = null
                    // Passes the same arguments as the yes branch, so both choices revalidate in
                    // the same way.
                    BasePaymentCardFragment.validatePaymentCard(owner, paymentCard, layoutPaymentCard, scrollView, layoutErrorBox, highlightErrors = true, shouldValidate = false, clearError = doResetInfoBoxes, defaultsMask = 0)
                }
                layoutPaymentCard.cardContainer.clearFocus()
            }
        }
    }
}

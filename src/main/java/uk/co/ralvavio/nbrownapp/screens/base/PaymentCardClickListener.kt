package uk.co.ralvavio.nbrownapp.screens.base

import android.view.View
import android.widget.ScrollView
import app.databinding.ToggleRowBinding
import app.databinding.LayoutPaymentCardBinding
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState

/**
 * Type 0 selects the saved card; any other type selects REF. Each branch sets its own option true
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
                // Runs only when this option is not already selected, with null counted as
                // unselected, so repeated taps do not clear the fields again.
                if (paymentCard.selectedCard.d() != true) {
                    paymentCard.selectedCard.k(true)
                    paymentCard.selectedREF.k(false)

                    paymentCard.createCardManager.clearFields()
                    owner.validatePaymentCard(paymentCard, layoutPaymentCard, scrollView, layoutErrorBox, selectAddAnotherCardText = true, checkCard = false, doResetInfoBoxes = doResetInfoBoxes)
                }
                // Focus is cleared on every tap, even when the selection did not change.
                layoutPaymentCard.cardContainer.clearFocus()
            }
            else -> {
                if (paymentCard.selectedREF.d() != true) {
                    paymentCard.selectedREF.k(true)
                    paymentCard.selectedCard.k(false)

                    // Marks the card as submitted and blanks the entered details before validating
                    // with checkCard = false.
                    paymentCard.createCardManager.cardSubmitted.k(true)
                    paymentCard.createCardManager.cardEntry.fullName.k("")
                    paymentCard.createCardManager.cardNumber.k("")
                    paymentCard.createCardManager.cardEntry.fullName.k("")
                    paymentCard.createCardManager.cvv = null
                    owner.validatePaymentCard(paymentCard, layoutPaymentCard, scrollView, layoutErrorBox, selectAddAnotherCardText = true, checkCard = false, doResetInfoBoxes = doResetInfoBoxes)
                }
                layoutPaymentCard.cardContainer.clearFocus()
            }
        }
    }
}

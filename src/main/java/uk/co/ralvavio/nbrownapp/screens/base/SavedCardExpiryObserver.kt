/*
 * Observer callback that shows or clears the saved-card-expired info box on the payment screen
 * when an expiry event arrives.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.widget.ScrollView
import app.ui.components.InfoBoxColor
import ui.message.Event
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView

class SavedCardExpiryObserver(
    private val viewModel: PaymentBaseViewModel,
    private val fragment: BasePaymentCardFragment,
    private val paymentCardInfoBoxView: CloseableInfoBoxView,
    private val scrollView: ScrollView
) : Function1<Any?, Unit> {

    override fun invoke(event: Any?) {
        val isExpired = (event as Event<*>).getContentIfNotHandled() as Boolean?
        if (isExpired != null) {
            // The box is shown only for an expired card, and only while Google Pay is not both
            // available and selected; a null value counts as not true. For example, expired with
            // available true and selected false shows it, while expired with both true clears it.
            if (isExpired) {
                if (viewModel.isGPayAvailable.value != true
                    || viewModel.cardPayment.optionsGPaySelected.value != true
                ) {
                    // The box has an empty title, a blue colour and the expired-card text from
                    // string resources.
                    BasePaymentCardFragment.showInfoBox(
                        paymentCardInfoBoxView,
                        scrollView,
                        "",
                        SpannedString.valueOf(SpannableStringBuilder(fragment.getString(StringResourceIds.payment_saved_card_expired_info))),
                        InfoBoxColor.BLUE
                    )
                } else {
                    BasePaymentCardFragment.clearInfoBox(paymentCardInfoBoxView)
                }
            } else {
                BasePaymentCardFragment.clearInfoBox(paymentCardInfoBoxView)
            }
        }
    }

}

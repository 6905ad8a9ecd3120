/*
 * Observer callback that removes the error row whose text matches the received message from the
 * error box container, and hides the error box once no rows remain.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import app.databinding.ToggleRowBinding
import ui.message.Event
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel
import uk.co.ralvavio.nbrownapp.ui.ErrorBoxContentView

class ErrorBoxItemRemover(
    private val fragment: BasePaymentCardFragment,
    private val viewModel: PaymentBaseViewModel,
    private val layoutErrorBox: ToggleRowBinding
) : Function1<Any?, Unit> {

    override fun invoke(msg: Any?) {
        val message = (msg as Event<*>).getContentIfNotHandled() as String?
        if (message != null) {
            val cardPayment = viewModel.cardPayment
            val errorTextLayout = layoutErrorBox.container
            // The count is read once, which holds because the loop breaks right after its only
            // removal, so only the first matching row is removed.
            val size = errorTextLayout.childCount
            errorTextLayout.apply {
                var index = 0
                while (index < size) {
                    // Every child must be an ErrorBoxContentView, or this cast throws.
                    val view = this.getChildAt(index) as ErrorBoxContentView
                    if (view.getText() == message) {
                        this.removeViewAt(index)
                        break
                    }
                    index++
                }
            }
            // This check also runs when nothing matched, so an already empty container hides the
            // box.
            if (layoutErrorBox.container.childCount == 0) {
                cardPayment.billAddressViewModel.isErrorBoxVisible.value = false
            }
        }
    }

}

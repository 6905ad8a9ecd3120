/*
 * Recomputes one of two derived values on a PaymentBaseViewModel whenever an observed source
 * changes, ignoring the changed value itself.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import androidx.lifecycle.Observer
import ui.message.Event

class PaymentStateObserver(private val viewModel:PaymentBaseViewModel,private val caseIndex:Int): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(caseIndex) {
            // False only when pay later, existing credit customer and credit arrears are all true.
            // For example, true, true, null gives true.
            0 -> {
                viewModel.paymentMediator.postValue(
                    (viewModel.isPayLater.value == true && viewModel.creditPayment.isExistCreditCustomer.value == true && viewModel.creditPayment.isCreditArrears.value == true).not()
                )
            }
            else -> {
                // Any caseIndex other than 0: true only if refreshState holds true and either
                // retryState holds true or bagUpdated is true.
                viewModel.resultMediator.postValue(
                    Event((viewModel.retryState.value?.peekContent() == true || viewModel.bagUpdated.value == true)
                            && viewModel.refreshState.value?.peekContent() == true)
                )
            }
        }
    }
}

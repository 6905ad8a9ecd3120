/*
 * Handles a click on a retry dialog button. It runs the given retry action when one exists,
 * otherwise it passes the view models and failure details to the fragment's handleActivityEvent;
 * the button index is ignored.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment

import android.content.DialogInterface
import ui.message.ApiFailObject
import app.balance.BalancePaymentViewModel

class PaymentRetryClickListener(
    private val onRetry: PaymentStateLambda?,
    private val fragment: MakeAPaymentFragment,
    private val viewModel: BalancePaymentViewModel,
    private val failObject: ApiFailObject
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, p1: Int) {
        onRetry?.invoke() ?: run {
            fragment.handleActivityEvent(viewModel, fragment.parentViewModel, failObject)
        }
    }
}

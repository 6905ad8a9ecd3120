/*
 * Turns an API failure event into an alert dialog showing its message. The Cancel button, back and
 * tapping outside each pass the failure to the activity's handleApiFailure. A network failure also
 * gets a Retry button that sends the failure to the fragment's handleActivityEvent instead.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod

import androidx.appcompat.app.AlertDialog
import ui.message.Event
import ui.message.ApiFailObject
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentInitAction

class ShowErrorDialogLambda(
    private val fragment: PaymentMethodFragment
) : Function1<Event<ApiFailObject>, Unit> {

    override fun invoke(errorInfo: Event<ApiFailObject>) {
        errorInfo.getContentIfNotHandled()?.let { errorInfo ->
            if (errorInfo.eventEnum == PaymentInitAction.REFRESH_CREDIT_WRAPPER.ordinal && fragment.paymentViewModel.isPayLater.value == false) {
                // A REFRESH_CREDIT_WRAPPER failure shows no dialog while isPayLater is false, as
                // PaymentClickListener's confirm action sets it; a null isPayLater is not false,
                // so the dialog still appears.
                return
            }

            // Cancel and back or outside dismissal both hand the failure to the activity.
            fragment.context?.let { context ->
                val builder = AlertDialog.Builder(context, R.style.NBAlertDialog)
                    .setTitle(R.string.something_went_wrong)
                    .setMessage(errorInfo.errorMessage)
                    .setNegativeButton(R.string.error_cancel_action) { dialog, _ ->
                        dialog.dismiss()
                        // dismiss() does not fire the cancel listener, so handleApiFailure runs
                        // once on this path.
                        fragment.nativeMakeAPaymentActivity?.handleApiFailure(errorInfo)
                    }
                    .setOnCancelListener { fragment.nativeMakeAPaymentActivity?.handleApiFailure(errorInfo) }

                // Only an errorCode equal to NETWORK_ERROR's code adds Retry next to Cancel.
                if (errorInfo.errorCode == ErrorCode.NETWORK_ERROR.code) {
                    builder.setPositiveButton(R.string.error_retry_action) { _, _ ->
                        fragment.handleActivityEvent(fragment.paymentViewModel, fragment.parentViewModel, errorInfo)
                    }
                }

                builder.show()
            }
        }
    }
}

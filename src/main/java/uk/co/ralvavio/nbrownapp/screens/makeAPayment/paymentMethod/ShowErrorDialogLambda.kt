package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod

import androidx.appcompat.app.AlertDialog
import ui.message.Event
import ui.message.ApiFailObject
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.DialogClickHandler
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.SheetCancelListener
import uk.co.ralvavio.nbrownapp.screens.checkout.ErrorDialogListener
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentInitAction

class ShowErrorDialogLambda(
    private val fragment: PaymentMethodFragment
) : Function1<Event<ApiFailObject>, Unit> {

    override fun invoke(errorInfo: Event<ApiFailObject>) {
        errorInfo.getContentIfNotHandled()?.let { errorInfo ->
            if (errorInfo.eventEnum == PaymentInitAction.REFRESH_CREDIT_WRAPPER.ordinal && fragment.paymentViewModel.isPayLater.value == false) {
                return
            }

            // Cancel goes to handler action 4, and back or outside dismissal goes to action 5.
            fragment.context?.let { context ->
                val builder = AlertDialog.Builder(context, R.style.NBAlertDialog)
                    .setTitle(R.string.something_went_wrong)
                    .setMessage(errorInfo.errorMessage)
                    .setNegativeButton(
                        R.string.error_cancel_action,
                        ErrorDialogListener(fragment, errorInfo, 4)
                    )
                    .setOnCancelListener(SheetCancelListener(fragment, 5, errorInfo))

                // Retry is offered only for network errors, and other codes get Cancel alone.
                if (errorInfo.errorCode == ErrorCode.NETWORK_ERROR.code) {
                    builder.setPositiveButton(
                        R.string.error_retry_action,
                        DialogClickHandler(null, fragment, errorInfo, 3)
                    )
                }

                builder.show()
            }
        }
    }
}

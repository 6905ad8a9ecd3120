/*
 * Turns taps on the service-failure bottom sheet into checkout actions: action 0 retries, 1 picks
 * card, and any other value picks Google Pay. Each branch reads the adapter's callback as a
 * PaymentStepListener, works on its fragment and view model, then dismisses the activity's bottom
 * sheet if one exists.
 */
package checkout.adapters

import android.view.View
import uk.co.ralvavio.nbrownapp.screens.checkout.PaymentStepListener
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentInitAction

/**
 * Click listener for the buttons panel when card services are not available
 *
 * @param adapter pointer to [PaymentBottomSheetAdapter] adapter
 * @param action index of the clicked button
 */
internal class BottomSheetClickListener(
    private val adapter: PaymentBottomSheetAdapter,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (action) {
            0 -> { //retry service call button
                with ((adapter.callback as PaymentStepListener).fragment) {
                    // The flag is set before the request, so further taps while it stays set start
                    // nothing and only dismiss the sheet.
                    if (!viewModel.isCreditInitPending) {
                        viewModel.isCreditInitPending = true
                        val logPaymentStep = (adapter.callback as PaymentStepListener).paymentStep
                        // At INIT_CARD the card details are reloaded; at any other step card
                        // authorisation runs again instead.
                        if (logPaymentStep == PaymentInitAction.INIT_CARD) {
                            viewModel.initCardDetails(false)
                        } else {
                            isBindingReady = true
                            viewModel.ptCardAuth(
                                true,
                                hasPendingUpdate,
                                true,
                                false,
                                false,
                                false,
                                false
                            )
                        }
                    }
                    // The sheet is dismissed whether or not a retry started; with no activity or
                    // sheet, nothing happens.
                    checkoutActivity?.bottomSheet?.let { viewToDismiss ->
                        viewToDismiss.dismissDialog()
                    }
                }
            }

            // At INIT_CARD the info boxes are hidden; otherwise the credit service error is
            // marked before the card option is chosen with that flag.
            1 -> { //card button
                with ((adapter.callback as PaymentStepListener).fragment) {
                    when ((adapter.callback as PaymentStepListener).paymentStep) {
                        PaymentInitAction.INIT_CARD -> hideInfoBoxes()
                        else -> viewModel.showCreditServiceError(false)
                    }
                    onCardOptionSelected(viewModel.creditPayment.isCreditServiceError.value)

                    checkoutActivity?.bottomSheet?.let { viewToDismiss ->
                        viewToDismiss.dismissDialog()
                    }
                }
            }

            else -> { //gpay button
                with ((adapter.callback as PaymentStepListener).fragment) {
                    when ((adapter.callback as PaymentStepListener).paymentStep) {
                        PaymentInitAction.INIT_CARD -> hideInfoBoxes()
                        else -> viewModel.showCreditServiceError(false)
                    }
                    // Same steps as the card branch, but the flag goes to the Google Pay handler.
                    onGpayOptionSelected(viewModel.creditPayment.isCreditServiceError.value)
                    checkoutActivity?.bottomSheet?.let { viewToDismiss ->
                        viewToDismiss.dismissDialog()
                    }
                }
            }
        }
    }
}

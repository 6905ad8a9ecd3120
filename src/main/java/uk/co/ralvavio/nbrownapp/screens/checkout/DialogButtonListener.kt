/*
 * Handles a dialog button press for one of several payment-related screens, picking the screen by
 * an action code fixed at construction. Each listener carries a host fragment and a serializable
 * payload; on click both are cast to the types that code expects, so code, host and payload must
 * be paired consistently or the cast fails at runtime. Most branches dismiss the dialog and pass
 * the API failure to the host's activity.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.content.DialogInterface
import java.io.Serializable
import kotlin.jvm.internal.Ref
import ui.message.ApiFailObject
import uk.co.ralvavio.nbrownapp.screens.base.BasePaymentCardFragment
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentInitAction
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.MakeAPaymentFragment
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod.PaymentMethodFragment

class DialogButtonListener : DialogInterface.OnClickListener {
    val payload: Serializable
    val host: BasePaymentCardFragment
    val actionId: Int

    /**
     * Accepts any serializable payload, as needed by action 1, whose payload is a BooleanRef
     * rather than an API failure object.
     */
    constructor(
        payload: Serializable,
        host: BaseCheckoutFragment,
        actionId: Int
    ) {
        this.actionId = actionId
        this.payload = payload
        this.host = host
    }

    constructor(
        host: BasePaymentCardFragment,
        payload: ApiFailObject,
        actionId: Int
    ) {
        this.actionId = actionId
        this.host = host
        this.payload = payload
    }


    override fun onClick(dialogInterface: DialogInterface, which: Int) {

        // actionId selects which dialog this listener belongs to
        when (actionId) {
            0 -> (host as CheckoutDeliveryFragment).let {
                val payload = payload as ApiFailObject

                dialogInterface.dismiss()
                it.checkoutActivity?.handleApiFailure(payload)
            }

            1 -> (host as CheckoutDeliveryFragment).let {
                val payload = payload as Ref.BooleanRef

                // The flag is read at click time, so whoever holds the same BooleanRef can change
                // it after the listener is built; the dialog stays open when the flag is false or
                // no payment option is selected.
                if (payload.element) {
                    it.viewModel.selectedPaymentOption.value?.let { value ->
                        it.handleDeliveryOption(value)
                        dialogInterface.dismiss()
                    }
                }
            }

            2 -> (host as PaymentFragment).let {
                val payload = payload as ApiFailObject
                dialogInterface.dismiss()
                // A failure whose event code equals the ordinal of PAY_VIA_CREDIT first shows the
                // part-payment failure on the fragment, then goes through the usual failure
                // handling.
                if (payload.eventEnum == PaymentInitAction.PAY_VIA_CREDIT.ordinal) {
                    it.showPartPaymentFailed()
                }
                it.checkoutActivity?.handleApiFailure(payload)
            }

            3 -> (host as MakeAPaymentFragment).let {
                val payload = payload as ApiFailObject
                dialogInterface.dismiss()
                it.makeAPaymentActivity?.handleApiFailure(payload)
            }

            else -> (host as PaymentMethodFragment).let {
                val payload = payload as ApiFailObject
                dialogInterface.dismiss()
                it.makeAPaymentActivity?.handleApiFailure(payload)
            }
        }
    }
}

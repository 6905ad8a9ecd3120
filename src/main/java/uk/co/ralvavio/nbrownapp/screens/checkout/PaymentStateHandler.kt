/*
 * Applies the Google Pay availability result to the payment screen. When available, it can restore
 * the last chosen payment option from preferences and refresh the submit state. It also attaches
 * the click listeners to the section headers and the summary footer. When unavailable, it logs
 * this and, if an option is still pending, selects card.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import app.prefs.PreferenceHolder
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper

class PaymentStateHandler(private val fragment: PaymentFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        val viewModel = (fragment).viewModel
        // The availability is stored first, so both branches and later observers see the result.
        viewModel.isGPayAvailable.value = it
        if (it) {
            val card = viewModel.cardPayment
            // The saved option is restored only while fetchPaymentOption is true, and the flag is
            // cleared afterwards. This means it runs once until something sets it again.
            if (card.fetchPaymentOption.value == true) {
                // The stored option is only reused when it was saved for the signed-in account
                val accountReference = LoginHelper.getInstance().user.value?.accountReference
                val prefs = PreferenceHolder.prefs
                // A stored reference that differs from the current user, e.g. "A" versus "B",
                // gives true (Google Pay). A missing boolean also defaults to true.
                card.isLastCardOptionGPay = if (prefs.getString(
                        MainApplication.instance.applicationContext,
                        "NativeCheckout",
                        "lastCardOptionAccRef",
                        null
                    ) == accountReference
                ) {
                    prefs.getBoolean(
                        MainApplication.instance.applicationContext,
                        "NativeCheckout",
                        "lastCardOptionIsGPay",
                        true
                    )
                } else {
                    true
                }
                // The two selection flags are always set as opposites, so exactly one option is
                // selected.
                card.optionsGPaySelected.value = card.isLastCardOptionGPay
                card.optionsCardSelected.value = !card.isLastCardOptionGPay
            }
            card.fetchPaymentOption.value = false
            (fragment).updateSubmitEnabled()
            // Listeners are attached only when Google Pay is available. Each section gets its own
            // listener code, which it passes to CheckoutPaymentClickListener.
            with((fragment).binding) {
                paymentMethodSection.billingSection.headerSection.setOnClickListener(
                    CheckoutPaymentClickListener(
                        fragment,
                        11
                    )
                )
                paymentMethodSection.cardSection.headerSection.setOnClickListener(
                    CheckoutPaymentClickListener(
                        fragment,
                        12
                    )
                )
                footerSection.paymentSummary.container.apply {
                    isClickable = true
                    setOnClickListener(
                        CheckoutPaymentClickListener(
                            fragment,
                            13
                        )
                    )
                }
            }
        } else {
            viewModel.logGPayNotAvailable()
            // Card is forced only when an option fetch is still pending; otherwise the current
            // choice stays.
            if (viewModel.cardPayment.fetchPaymentOption.value == true) {
                viewModel.cardPayment.fetchPaymentOption.value = false
                viewModel.cardPayment.optionsCardSelected.value = true
                viewModel.cardPayment.optionsGPaySelected.value = false
            }
        }
    }
}

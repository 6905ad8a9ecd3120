/*
 * Builds a make_payment_interaction event under the fixed Payment Amount Option category, with the
 * option's label and amount.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class PaymentAmountOptionEvent(option: PaymentAmountOption) : AnalyticsEvent(
    "make_payment_interaction", bundleOf(
        "Interaction_Category" to "Payment Amount Option",
        "Interaction_Value" to option.label,
        "Amount_Shown" to option.amount
    )
)

package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

// Every send carries this one fixed Interaction_Value, so the event only ever reports
// billing-address edits.
object MakePaymentInteractionEvent : AnalyticsEvent(
    "make_payment_interaction", bundleOf("Interaction_Value" to "Edit Billing Address")
)

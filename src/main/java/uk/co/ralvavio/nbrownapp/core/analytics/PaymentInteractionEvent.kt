/*
 * Logs a "payment_interaction" event from a label; delivery and payment types are optional, and
 * when they are left out their keys hold null values.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class PaymentInteractionEvent(interactionValue: PaymentAnalyticsLabel, deliveryType: DeliveryType? = null, paymentType: PaymentMethodType? = null) :
    AnalyticsEvent(
        "payment_interaction",
        bundleOf(
            "Interaction_Value" to interactionValue.value,
            "Delivery_Type" to deliveryType?.value,
            "Payment_Type" to paymentType?.value,
        )
    )

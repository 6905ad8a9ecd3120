/*
 * Builds a delivery_interaction event, where Delivery_Type holds the second option's value, or
 * null when none is given.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class DeliveryInteractionEvent(interactionValue: DeliveryOption, deliveryType: DeliveryOption? = null) :
    AnalyticsEvent(
        "delivery_interaction", bundleOf(
            "Interaction_Value" to interactionValue.value,
            "Delivery_Type" to deliveryType?.value
        )
    )

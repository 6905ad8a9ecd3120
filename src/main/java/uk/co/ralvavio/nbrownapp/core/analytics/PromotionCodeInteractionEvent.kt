/*
 * Logs a promo code attempt; on success the message is replaced by null and the type is "Success",
 * otherwise the type is "Error".
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class PromotionCodeInteractionEvent(messageShown: String, textEntered: String, success: Boolean) : AnalyticsEvent(
    "promotion_code_interaction",
    bundleOf(
        "Message_Shown" to if (success) null else messageShown,
        "Text_Entered" to textEntered,
        "Interaction_Type" to if (success) "Success" else "Error",
    )
)

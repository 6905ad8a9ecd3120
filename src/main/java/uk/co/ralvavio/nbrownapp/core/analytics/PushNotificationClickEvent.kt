/*
 * Builds a push_notification_click event from the push's content and campaign strings; the class
 * is visible only inside its module.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

internal class PushNotificationClickEvent(pushContent: String, pushCampaign: String) :
    AnalyticsEvent(
        "push_notification_click", bundleOf(
            "push_content" to pushContent,
            "push_campaign" to pushCampaign
        )
    )

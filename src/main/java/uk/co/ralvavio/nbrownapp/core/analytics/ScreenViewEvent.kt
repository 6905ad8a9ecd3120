/*
 * Builds a screen_view event from the screen class, the screen name and an optional content group,
 * which may be null.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class ScreenViewEvent(screenClass: String, screenName: String, contentGroup: String?) :
    AnalyticsEvent(
        "screen_view", bundleOf(
            "screen_class" to screenClass,
            "screen_name" to screenName,
            "content_group" to contentGroup
        )
    )

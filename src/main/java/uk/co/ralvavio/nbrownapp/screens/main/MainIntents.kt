package uk.co.ralvavio.nbrownapp.screens.main

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Creates Intents for launching [MainActivity].
 */
object MainIntents {

    /**
     * Creates an Intent for launching MainActivity on a target route,
     * optionally with a message to show on start.
     *
     * @param context The context to use for creating the Intent
     * @param message Optional message to show on start (null for no message)
     * @param activityIntent The target route
     * @return The configured Intent
     */
    fun createIntent(
        context: Context,
        message: String? = null,
        activityIntent: String = ""
    ): Intent {
        val intent = Intent(context, MainActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and delivers this intent to
            // it instead of stacking a new one.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

            // Both values sit inside a nested bundle under "BUNDLE", so readers must unwrap that
            // bundle first.
            val bundle = Bundle().apply {
                putString("TARGET_ROUTE", activityIntent)
                // The key is stored even when the message is null.
                putString("MESSAGE_TO_SHOW_ON_START", message)
            }
            putExtra("BUNDLE", bundle)
        }

        return intent
    }

    /**
     * Creates an Intent for deep linking into MainActivity.
     *
     * @param context The context to use for creating the Intent
     * @param deeplink The deep link
     * @param source The source of the deep link
     * @param pushContent Optional push notification content
     * @param pushCampaign Optional push notification campaign identifier
     * @return The configured Intent
     */
    fun createDeepLinkIntent(
        context: Context,
        deeplink: String?,
        source: String? = null,
        pushContent: String? = null,
        pushCampaign: String? = null
    ): Intent {
        val intent = Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

            // The deeplink is always put, even when null; the optional values below are added only
            // when non-null.
            putExtra("deeplink", deeplink)

            source?.let { putExtra("deeplink_source", it) }
            pushContent?.let { putExtra("pushContent", it) }
            pushCampaign?.let { putExtra("pushCampaign", it) }
        }

        return intent
    }
}

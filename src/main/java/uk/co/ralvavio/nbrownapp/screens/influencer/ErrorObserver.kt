/*
 * Shows an error sheet on InfluencerFragment for each unhandled error event: network failure,
 * unavailable page, or a retry message for any other code, GENERAL_ERROR included.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import ui.message.Event
import logging.Logger
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ErrorDisplay

class ErrorObserver(private val fragment: InfluencerFragment) : (Event<ErrorCode>) -> Unit {
    override fun invoke(event: Event<ErrorCode>) {
        // An event already consumed yields null and is skipped, and nothing at all happens while
        // the fragment is hidden.
        event.getContentIfNotHandled()?.let { code ->
            if (fragment.isVisible) {
                val activity = fragment.mainActivity
                if (activity != null && !activity.isFinishing) {
                    when (code.code) {
                        ErrorCode.NETWORK_ERROR.code -> fragment.showSheet(ErrorDisplay.ERROR_CONNECTING_TO_SERVER)
                        ErrorCode.PAGE_UNAVAILABLE.code -> fragment.showSheet(ErrorDisplay.PAGE_NOT_AVAILABLE)
                        else -> fragment.showSheet(ErrorDisplay.ERROR_LOADING_PAGE_TRY_AGAIN)
                    }
                }
                // Logged whenever the fragment is visible, even when no sheet was shown because
                // the activity is missing or finishing.
                Logger.d("influence page failed, code: ${code.code} message: ${code.message}")
            }
        }
    }
}

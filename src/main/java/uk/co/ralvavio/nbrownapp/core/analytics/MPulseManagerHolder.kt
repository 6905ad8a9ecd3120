package uk.co.ralvavio.nbrownapp.core.analytics

import mpulse.MPulseManager

/**
 * Holds one MPulseManager; AnalyticsTrackerImpl.flush sets its page group.
 */
class MPulseManagerHolder(val mPulseSharedInstance: MPulseManager) {
    companion object
}

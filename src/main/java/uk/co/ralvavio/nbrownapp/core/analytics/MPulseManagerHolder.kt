package uk.co.ralvavio.nbrownapp.core.analytics

import mpulse.MPulseManager

/**
 * Holds one MPulseManager; AnalyticsTrackerImpl.flush sets its page group.
 */
class MPulseAnalyticsHelper2(val mPulseSharedInstance: MPulseManager) {
    companion object
}

/*
 * Reports app events and custom timers to mPulse, and each public method except ensurePageGroup
 * returns at once when the mPulse feature flag is off. The track methods share one sequence: make
 * sure a page group is set, start an action, set one named metric, then stop the action. The page
 * group is kept on the MPulseManager instance. setPageGroup and ensurePageGroup both store
 * "noPageGroup" in place of an empty value. startTimer2 puts a CustomTimerBeacon in the client's
 * timers map under a generated key and returns that key. stopTimer or cancelTimer later take the
 * key and remove the entry; only stopTimer also schedules a beacon. Timer errors are logged rather
 * than thrown.
 */
package analytics

import app.config.FeatureFlags
import mpulse.MPulseManager
import java.util.UUID
import mpulsecore.ActionInclusion
import mpulsecore.BeaconCollector
import mpulsecore.BeaconOptions
import mpulsecore.CustomTimerBeacon
import mpulsecore.DimensionInclusion
import mpulsecore.Logger
import mpulsecore.MPulseClient

object MPulseEvents {
    /**
     * Records the metric "account_view" with value 1 between startAction and stopAction.
     */
    fun trackAccountView(){
        if (!FeatureFlags.isMpulseEnabled()) return
        ensurePageGroup()
        MPulseManager.getInstance()
        MPulseClient.startAction()
        BeaconOptions().actionInclusion = ActionInclusion.INCLUDE_ON_ACTION_BEACON
        MPulseManager.getInstance()
        MPulseClient.setMetric("account_view", 1)
        MPulseManager.getInstance()
        MPulseClient.stopAction()
    }
    /**
     * Same sequence as trackAccountView, with the metric name "add_to_bag".
     */
    fun trackAddToBag(){
        if (!FeatureFlags.isMpulseEnabled()) return
        ensurePageGroup()
        MPulseManager.getInstance()
        MPulseClient.startAction()
        BeaconOptions().actionInclusion = ActionInclusion.INCLUDE_ON_ACTION_BEACON
        MPulseManager.getInstance()
        MPulseClient.setMetric("add_to_bag", 1)
        MPulseManager.getInstance()
        MPulseClient.stopAction()
    }
    fun trackAddToSaved(){
        if (!FeatureFlags.isMpulseEnabled()) return
        ensurePageGroup()
        MPulseManager.getInstance()
        MPulseClient.startAction()
        BeaconOptions().actionInclusion = ActionInclusion.INCLUDE_ON_ACTION_BEACON
        MPulseManager.getInstance()
        MPulseClient.setMetric("add_to_saved", 1)
        MPulseManager.getInstance()
        MPulseClient.stopAction()
    }
    fun trackSafetyNet(){
        if (!FeatureFlags.isMpulseEnabled()) return
        ensurePageGroup()
        MPulseManager.getInstance()
        MPulseClient.startAction()
        BeaconOptions().actionInclusion = ActionInclusion.INCLUDE_ON_ACTION_BEACON
        MPulseManager.getInstance()
        MPulseClient.setMetric("andr_safetynet", 1)
        MPulseManager.getInstance()
        MPulseClient.stopAction()
    }
    /**
     * The outcome picks the metric name: true sends "chkout_done" and false sends
     * "chkout_complete", each with value 1.
     */
    fun trackCheckout(success:Boolean) {
        if (!FeatureFlags.isMpulseEnabled()) return
        ensurePageGroup()
        MPulseManager.getInstance()
        MPulseClient.startAction()
        BeaconOptions().actionInclusion = ActionInclusion.INCLUDE_ON_ACTION_BEACON
        MPulseManager.getInstance()
        MPulseClient.setMetric(if (success) "chkout_done" else "chkout_complete", 1)
        MPulseManager.getInstance()
        MPulseClient.stopAction()
    }
    /**
     * The value is scaled by 100 before sending, so 12.5 is sent as 1250.0. It goes under
     * "order_value" when status is true and under "order_revenue" otherwise.
     */
    fun trackOrderValue(orderValue:Float, status:Boolean){
        if (!FeatureFlags.isMpulseEnabled()) return
        ensurePageGroup()
        MPulseManager.getInstance()
        MPulseClient.startAction()
        BeaconOptions().actionInclusion = ActionInclusion.INCLUDE_ON_ACTION_BEACON
        MPulseManager.getInstance()
        MPulseClient.setMetric(if (status) "order_value" else "order_revenue", orderValue*100)
        MPulseManager.getInstance()
        MPulseClient.stopAction()
    }
    /**
     * Unlike ensurePageGroup, this always overwrites the current group, and an empty group is
     * stored as "noPageGroup".
     */
    fun setPageGroup(group:String){
        if (!FeatureFlags.isMpulseEnabled()) return
        if (group.isEmpty()) {
            MPulseManager.getInstance().pageGroup = "noPageGroup" // Default value
        } else {
            MPulseManager.getInstance().pageGroup = group
        }
    }
    /**
     * Every track and timer method here calls this after its flag check. It sets the group only
     * when the group is null or empty, so a group set earlier by setPageGroup is kept.
     */
    fun ensurePageGroup(){
        val currentPageGroup = MPulseManager.getInstance().pageGroup
        if (null == currentPageGroup || currentPageGroup.isEmpty()) {
            MPulseManager.getInstance().pageGroup = "noPageGroup" // Default value
        }
    }
    /**
     * The code is sent unscaled as the metric "image_code".
     */
    fun trackImageCode(imageCode:Int){
        if (!FeatureFlags.isMpulseEnabled()) return
        ensurePageGroup()
        MPulseManager.getInstance()
        MPulseClient.startAction()
        BeaconOptions().actionInclusion = ActionInclusion.INCLUDE_ON_ACTION_BEACON
        MPulseManager.getInstance()
        MPulseClient.setMetric("image_code", imageCode)
        MPulseManager.getInstance()
        MPulseClient.stopAction()
    }
    /**
     * Returns a key of the form keyId-UUID, to be passed to stopTimer or cancelTimer. It returns
     * "" when the flag is off, the client is not initialised, or creating the timer throws, so
     * callers should treat "" as no timer.
     */
    fun startTimer2(
        keyId:String
    ):String{
        if (!FeatureFlags.isMpulseEnabled()) return ""
        ensurePageGroup()
        var timeKey: String? = "";
        // Beacons for this timer are included on the action beacon and ignore dimensions.
        val beaconOptions = BeaconOptions().apply {
            actionInclusion = ActionInclusion.INCLUDE_ON_ACTION_BEACON
            dimensionInclusion = DimensionInclusion.IGNORE
        }
        val client = MPulseManager.getInstance()

        try {
            // When mPulse is not initialised, no timer is stored and the empty key is returned.
            if (MPulseClient.initialized) {
                val timer = CustomTimerBeacon(keyId, beaconOptions)
                // The random suffix lets several timers with the same keyId run at once without
                // replacing each other in the map.
                timeKey = keyId + "-" + UUID.randomUUID().toString()
                Logger.debug("MPulseInternal", "TimerKey "+timeKey)
                client.timers.put(timeKey, timer)
            }
        } catch (e: Exception) {
            Logger.error("MPulseInternal", "Unable to start Timer. Exception occurred.", e)
            timeKey = ""
        }
        // timeKey is only ever assigned non-null strings, so the !! cannot throw here.
        return timeKey!!;
    }

    /**
     * The id must be a key returned by startTimer2; an unknown id, or one already stopped or
     * cancelled, does nothing.
     */
    fun stopTimer(
        id:String
    ){
        if (!FeatureFlags.isMpulseEnabled()) return
        ensurePageGroup()
        val client = MPulseManager.getInstance()

        try {
            if (!MPulseClient.initialized) return
            val timers = client.timers
            val timer = timers.get(id)
            if (timer != null) {
                Logger.debug("MPulseInternal", "Updating dimensions for " + id)
                // Deferred dimensions are applied before the duration is computed and the beacon
                // is scheduled.
                timer.applyDeferredDimensions()
                if (timer.startDate != null && timer.started) {
                    // elapsed time since the timer was started
                    timer.duration = (System.currentTimeMillis() - timer.startDate.time).toInt()
                    BeaconCollector.getInstance().scheduleBeacon(timer, timer.options)
                } else {
                    Logger.warn("MPApiCustomTimerBeacon", "Calling endTimer() on a timer that never started")
                }
                // The entry is removed whether or not a beacon was scheduled, so a second stop
                // with the same id finds nothing.
                timers.remove(id)
            }
        } catch (e: Exception) {
            Logger.error("MPulseInternal", "Unable to stop Timer. Exception occurred.", e)
        }
    }

    /**
     * Drops the stored timer without sending any beacon; an absent id is a no-op.
     */
    fun cancelTimer(
        id:String
    ){
        if (!FeatureFlags.isMpulseEnabled()) return
        ensurePageGroup()
        val client = MPulseManager.getInstance()

        try {
            if (MPulseClient.initialized) {
                client.timers.remove(id)
            }
        } catch (e: Exception) {
            Logger.error("MPulseInternal", "Unable to cancel Timer. Exception occurred.", e)
        }
    }
}

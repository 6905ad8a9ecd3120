package analytics

import app.config.FeatureFlags
import gh.b_2
import java.util.UUID
import lh.a_2
import lh.e_2
import lh.g_2
import lh.h_2
import lh.i_2
import lh.j_2
import beacon2.c_2
import batchupload.c0_2

/**
 * Every public entry point returns at once while mPulse is disabled. Each send fills in a page
 * group first so no beacon goes out without one.
 */
object MPulseTracker {
    fun trackAccountView(){
        if (!FeatureFlags.isMpulseEnabled) return
        ensurePageGroup()
        b_2.h()
        g_2.e()
        j_2().a = h_2.INCLUDE_ON_ACTION_BEACON
        b_2.h()
        g_2.c("account_view", 1)
        b_2.h()
        g_2.f()
    }
    fun trackAddToBag(){
        if (!FeatureFlags.isMpulseEnabled) return
        ensurePageGroup()
        b_2.h()
        g_2.e()
        j_2().a = h_2.INCLUDE_ON_ACTION_BEACON
        b_2.h()
        g_2.c("add_to_bag", 1)
        b_2.h()
        g_2.f()
    }
    fun trackAddToSaved(){
        if (!FeatureFlags.isMpulseEnabled) return
        ensurePageGroup()
        b_2.h()
        g_2.e()
        j_2().a = h_2.INCLUDE_ON_ACTION_BEACON
        b_2.h()
        g_2.c("add_to_saved", 1)
        b_2.h()
        g_2.f()
    }
    fun trackSafetyNet(){
        if (!FeatureFlags.isMpulseEnabled) return
        ensurePageGroup()
        b_2.h()
        g_2.e()
        j_2().a = h_2.INCLUDE_ON_ACTION_BEACON
        b_2.h()
        g_2.c("andr_safetynet", 1)
        b_2.h()
        g_2.f()
    }
    fun trackCheckout(success:Boolean) {
        if (!FeatureFlags.isMpulseEnabled) return
        ensurePageGroup()
        b_2.h()
        g_2.e()
        j_2().a = h_2.INCLUDE_ON_ACTION_BEACON
        b_2.h()
        // A failed checkout is still reported, under the separate metric name chkout_complete.
        g_2.c(if (success) "chkout_done" else "chkout_complete", 1)
        b_2.h()
        g_2.f()
    }
    fun trackOrderValue(orderValue:Float, status:Boolean){
        if (!FeatureFlags.isMpulseEnabled) return
        ensurePageGroup()
        b_2.h()
        g_2.e()
        j_2().a = h_2.INCLUDE_ON_ACTION_BEACON
        b_2.h()
        // The value is scaled by 100 before sending, so 12.5 is sent as 1250.
        g_2.c(if (status) "order_value" else "order_revenue", orderValue*100)
        b_2.h()
        g_2.f()
    }
    fun setPageGroup(group:String){
        if (!FeatureFlags.isMpulseEnabled) return
        // An empty group falls back to noPageGroup. While the flag is off, nothing is stored.
        if (group.isEmpty()) {
            b_2.h().d = "noPageGroup" // Default value
        } else {
            b_2.h().d = group
        }
    }
    /**
     * Unlike setPageGroup, this skips the feature flag check and only replaces a group that is
     * null or empty.
     */
    fun ensurePageGroup(){
        val currentPageGroup = b_2.h().d
        if (null == currentPageGroup || currentPageGroup.isEmpty()) {
            b_2.h().d = "noPageGroup" // Default value
        }
    }
    fun trackImageCode(imageCode:Int){
        if (!FeatureFlags.isMpulseEnabled) return
        ensurePageGroup()
        b_2.h()
        g_2.e()
        j_2().a = h_2.INCLUDE_ON_ACTION_BEACON
        b_2.h()
        g_2.c("image_code", imageCode)
        b_2.h()
        g_2.f()
    }
    fun startTimer2(
        keyId:String
    ):String{
        if (!FeatureFlags.isMpulseEnabled) return ""
        ensurePageGroup()
        var timeKey: String? = "";
        val beaconOptions = j_2().apply {
            a = h_2.INCLUDE_ON_ACTION_BEACON
            b = i_2.IGNORE
        }
        val client = b_2.h()

        try {
            // When e_2.a is null, no timer is stored and the empty key is returned.
            if (e_2.a != null) {
                val timer = c_2(keyId, beaconOptions)
                // The random UUID suffix keeps keys distinct, so one keyId can run several timers
                // at once.
                timeKey = keyId + "-" + UUID.randomUUID().toString()
                a_2.a("MPulseInternal", "TimerKey "+timeKey)
                client.c.put(timeKey, timer)
            }
        } catch (e: Exception) {
            a_2.g("MPulseInternal", "Unable to start Timer. Exception occurred.", e)
            timeKey = null
        }
        return timeKey!!;
    }

    fun stopTimer(
        id:String
    ){
        if (!FeatureFlags.isMpulseEnabled) return
        ensurePageGroup()
        val client = b_2.h()

        try {
            if (e_2.a == null) return
            val timers = client.c
            val timer = timers.get(id)
            if (timer != null) {
                a_2.a("MPulseInternal", "Updating dimensions for " + id)
                timer.d()
                if (timer.l != null && timer.j) {
                    // elapsed time since the timer was started
                    timer.i = (System.currentTimeMillis() - timer.l.time).toInt()
                    c0_2.j().b(timer, timer.m)
                } else {
                    a_2.f("MPApiCustomTimerBeacon", "Calling endTimer() on a timer that never started")
                }
                // The entry is removed whether or not a beacon was sent, so each key is stopped at
                // most once.
                timers.remove(id)
            }
        } catch (e: Exception) {
            a_2.g("MPulseInternal", "Unable to stop Timer. Exception occurred.", e)
        }
    }

    fun cancelTimer(
        id:String
    ){
        if (!FeatureFlags.isMpulseEnabled) return
        ensurePageGroup()
        val client = b_2.h()

        try {
            if (e_2.a != null) {
                // Removing the entry discards the timer without sending anything.
                client.c.remove(id)
            }
        } catch (e: Exception) {
            a_2.g("MPulseInternal", "Unable to cancel Timer. Exception occurred.", e)
        }
    }
}

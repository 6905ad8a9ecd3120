// Stand-in for the mPulse SDK's beacon API (its readable names in this tree: mpulsecore.*); the SDK is served by no registry.
// Actions collect metrics into an action beacon; beacons are queued in memory by BeaconCollector instead of being uploaded.
package mpulsecore

import android.util.Log
import mpulse.MPulseManager
import java.util.Date

enum class ActionInclusion { INCLUDE_ON_ACTION_BEACON, EXCLUDE_FROM_ACTION_BEACON }

enum class DimensionInclusion { INCLUDE, IGNORE }

class BeaconOptions {
    @JvmField
    var actionInclusion: ActionInclusion? = null

    @JvmField
    var dimensionInclusion: DimensionInclusion? = null
}

/** A beacon: what it measures, under which page group, and its values. */
open class Beacon(val name: String?) {
    var pageGroup: String? = null
    val metrics = LinkedHashMap<String, Number>()
}

/** A timer: [startDate] when started, [duration] in ms once stopped. */
class CustomTimerBeacon(name: String, @JvmField val options: BeaconOptions?) : Beacon(name) {
    @JvmField
    val startDate: Date? = Date()

    @JvmField
    val started: Boolean = true

    @JvmField
    var duration: Int = 0

    /** Takes the current page group unless the options say to ignore dimensions. */
    fun applyDeferredDimensions() {
        if (options?.dimensionInclusion != DimensionInclusion.IGNORE) pageGroup = MPulseManager.getInstance().pageGroup
    }
}

/** Queues finished beacons; the app's timers hand theirs over here. */
class BeaconCollector private constructor() {
    private val queue = ArrayList<Beacon>()

    fun scheduleBeacon(beacon: Beacon, options: BeaconOptions?) {
        synchronized(queue) { queue.add(beacon) }
        Logger.debug("MPBeaconCollector", "Scheduled beacon ${beacon.name} (${options?.actionInclusion})")
    }

    companion object {
        private val instance = BeaconCollector()

        @JvmStatic
        fun getInstance(): BeaconCollector = instance
    }
}

object Logger {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String, e: Throwable?) {
        Log.e(tag, message, e)
    }
}

/** Static API: an action brackets the metrics set while it is open. */
object MPulseClient {
    /** True once the SDK is started; timers run only then. */
    @JvmStatic
    var initialized: Boolean = false
        private set

    private var action: Beacon? = null

    @JvmStatic
    fun initialize(apiKey: String) {
        require(apiKey.isNotBlank()) { "mPulse API key is empty" }
        initialized = true
    }

    @JvmStatic
    @Synchronized
    fun startAction() {
        action = Beacon("action").apply { pageGroup = MPulseManager.getInstance().pageGroup }
    }

    /** Inside an action the value joins the action beacon; outside one it goes out as a beacon of its own. */
    @JvmStatic
    @Synchronized
    fun setMetric(name: String, value: Number) {
        val open = action
        if (open != null) {
            open.metrics[name] = value
        } else {
            val beacon = Beacon(name).apply { pageGroup = MPulseManager.getInstance().pageGroup; metrics[name] = value }
            BeaconCollector.getInstance().scheduleBeacon(beacon, null)
        }
    }

    @JvmStatic
    @Synchronized
    fun stopAction() {
        val open = action ?: return
        action = null
        BeaconCollector.getInstance().scheduleBeacon(open, BeaconOptions().apply { actionInclusion = ActionInclusion.INCLUDE_ON_ACTION_BEACON })
    }
}

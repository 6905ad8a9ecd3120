// Stand-in for the mPulse SDK's client singleton (its readable name in this tree: mpulse.MPulseManager); the SDK is served by
// no registry. It holds the page group and the running timers that the app's mPulse helpers read and write.
package mpulse

import mpulsecore.CustomTimerBeacon
import java.util.concurrent.ConcurrentHashMap

class MPulseManager private constructor() {
    /** The page group beacons are sent under. */
    @JvmField
    var pageGroup: String? = null

    /** Running timers by key. */
    @JvmField
    val timers: MutableMap<String, CustomTimerBeacon> = ConcurrentHashMap()

    companion object {
        private val instance = MPulseManager()

        @JvmStatic
        fun getInstance(): MPulseManager = instance
    }
}

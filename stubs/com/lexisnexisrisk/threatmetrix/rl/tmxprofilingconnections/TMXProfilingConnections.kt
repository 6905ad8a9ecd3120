// Stand-in for the ThreatMetrix profiling SDK's connection settings; the SDK is served by no registry.
package com.lexisnexisrisk.threatmetrix.rl.tmxprofilingconnections

class TMXProfilingConnections {
    var retryTimes: Int = 0
        private set

    fun setRetryTimes(times: Int): TMXProfilingConnections = apply { retryTimes = times.coerceAtLeast(0) }
}

// Stand-in for the Akamai bot-manager SDK's monitor (com.cyberfend.cyfsecurity.CYFMonitor), which no registry serves.
// Its sensor data is the device's plain facts and the time since the monitor started, unencrypted.
package com.cyberfend.cyfsecurity

import android.os.Build
import android.os.SystemClock
import java.util.Locale

object CYFMonitor {
    private val started = SystemClock.elapsedRealtime()

    @JvmStatic
    fun getSensorData(): String =
        "model=${Build.MODEL};sdk=${Build.VERSION.SDK_INT};locale=${Locale.getDefault().toLanguageTag()};" +
            "elapsed=${SystemClock.elapsedRealtime() - started}"
}

/*
 * Static helpers that pass a caller's tag and message to android.util.Log at info or error level.
 */
package app.sensor;

import android.util.Log;

public final class SensorLogger {
    private SensorLogger() {
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}

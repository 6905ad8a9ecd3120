/*
 * Runnable that fills a SensorDataCache's sensorData from the app's private shared preferences. It
 * reads through the Context held weakly in contextRef, and it logs an error and leaves the field
 * unchanged when that Context is gone.
 */
package app.sensor;

import android.content.Context;

public final class SensorDataLoader implements Runnable {

    public final SensorDataCache cache;

    public SensorDataLoader(SensorDataCache cacheInstance) {
        cache = cacheInstance;
    }

    @Override
    public final void run() {
        SensorDataCache sensor_data_cache = cache;
        SensorDataCache shared = SensorDataCache.instance;

        SensorLogger.logInfo("SensorDataCache", "Initializing cache");
        synchronized (sensor_data_cache) {
            // contextRef must be set before run(); a null reference throws here, while a cleared
            // one yields a null Context below.
            Context context = (Context) sensor_data_cache.contextRef.get();
            if (context == null) {
                SensorLogger.logError("SensorDataCache", "loadData: Context is null");
            } else {
                sensor_data_cache.sensorData =
                        context.getSharedPreferences("com.akamai.botman.preferences", Context.MODE_PRIVATE)
                                .getString("sensor_data", null);
            }
        }

    }
}

/*
 * Runnable that writes a SensorDataCache's sensorData into the app's private shared preferences
 * under "sensor_data". It holds the cache's lock, the same lock SensorDataLoader takes. It logs an
 * error instead when the weakly held Context has been collected.
 */
package app.sensor;

import android.content.Context;
import android.content.SharedPreferences;

public final class SensorDataSaver implements Runnable {

    public final SensorDataCache cache;

    public SensorDataSaver(SensorDataCache cacheInstance) {
        cache = cacheInstance;
    }

    @Override
    public final void run() {
        SensorDataCache sensor_data_cache = cache;
        SensorDataCache shared = SensorDataCache.instance;

        synchronized (sensor_data_cache) {
            Context context = (Context) sensor_data_cache.contextRef.get();
            if (context == null) {
                SensorLogger.logError("SensorDataCache", "saveData: Context is null");
            } else {
                SharedPreferences.Editor editor =
                        context.getSharedPreferences("com.akamai.botman.preferences", Context.MODE_PRIVATE).edit();
                editor.putString("sensor_data", sensor_data_cache.sensorData);
                // commit() writes synchronously, so run() blocks until the value is stored;
                // putString with a null sensorData removes the key.
                editor.commit();
            }
        }
    }
}

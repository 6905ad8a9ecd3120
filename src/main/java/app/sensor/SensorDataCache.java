/*
 * Process-wide holder for a weakly referenced Context and the cached sensor data string, shared
 * through the static instance field.
 */
package app.sensor;

import java.lang.ref.WeakReference;

public final class SensorDataCache {
    public static final SensorDataCache instance = new SensorDataCache();
    public WeakReference contextRef;
    public String sensorData;

    public SensorDataCache() {
        contextRef = null;
        sensorData = null;
    }

    public static SensorDataCache getInstance() {
        return instance;
    }

}

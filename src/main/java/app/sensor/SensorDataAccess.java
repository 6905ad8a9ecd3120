package app.sensor;

import com.cyberfend.cyfsecurity.CYFMonitor;

public final class SensorDataAccess {

    public static synchronized String getSensorData() {
        String data;
        // Reads the monitor under its class lock as well as this class's lock.
        synchronized (CYFMonitor.class) {
            data = CYFMonitor.getSensorData();
        }
        return data;
    }
}

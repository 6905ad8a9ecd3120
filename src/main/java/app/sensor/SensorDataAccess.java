package app.sensor;

import app.securitydialog.ReviewLowRatedSelector;

public final class SensorDataAccess {

    public static synchronized String getSensorData() {
        SensorDataProvider current = ReviewLowRatedSelector.provider;
        String data;
        // Reads the provider under the selector's class lock as well as this class's lock.
        synchronized (ReviewLowRatedSelector.class) {
            data = ReviewLowRatedSelector.provider.getSensorData();
        }
        return data;
    }
}

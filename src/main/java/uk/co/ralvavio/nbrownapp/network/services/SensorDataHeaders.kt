package uk.co.ralvavio.nbrownapp.network.services

import android.os.Build
import app.sensor.SensorDataAccess
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.StringResourceIds

object SensorDataHeaders {
    fun addHeaders(headerMap: HashMap<String, String>, includeAgent: Boolean) {
        // get the sensor data string
        val sensorDataString = SensorDataAccess.getSensorData()

        if (includeAgent) {
            // user agent built from the app name, app version and OS build
            val app_name = MainApplication.instance.applicationContext.getString(StringResourceIds.app_name)
            val android_version = "Android " + "${Build.VERSION.RELEASE}; Build/${Build.MODEL}"

            // The version here is fixed text, e.g. "AppName/5.0.3 (Android 14; Build/Pixel 7)",
            // whatever build is installed.
            headerMap["User-Agent"] = "$app_name/5.0.3 ($android_version)"
        }

        // The sensor header is set on every call, whether or not the agent is requested.
        headerMap["X-acf-sensor-data"] = sensorDataString
    }
}

/*
 * OkHttp interceptor that checks a boolean remote config flag on every request. When the flag is
 * on, it rebuilds the request with a User-Agent made from app and device details and adds a sensor
 * data header. When it is off, it forwards the original request unchanged. Because the flag is
 * read per call, a change applies from the next request onward.
 */
package app.interceptors

import app.device.DeviceConfigService
import remoteconfig.RemoteConfigService
import remoteconfig.RemoteConfigServiceImpl
import app.sensor.SensorDataAccess
import brand.BuildConfigService
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

// adds the User-Agent and sensor data headers when the remote config flag is on
class SensorDataInterceptor(val remoteConfigService: RemoteConfigService, val buildConfigService: BuildConfigService, val deviceConfigService: DeviceConfigService) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Both casts expect these concrete types; any other chain or config service implementation
        // throws ClassCastException here or on the next line.
        val realChain = chain as RealInterceptorChain
        val customFeatureOn = (remoteConfigService as RemoteConfigServiceImpl).remoteConfig.getBoolean("androidAkamaiBmpEnabled")
        val builtRequest = if (customFeatureOn)
        {
            val deviceInfo = "Android ${deviceConfigService.osVersion}; Build/${deviceConfigService.buildId}"
            val userAgentStr = "${buildConfigService.appName}/${buildConfigService.appVersion} ($deviceInfo)"
            // Debug builds put the constant prefix, including its trailing space, directly in
            // front of the normal "name/version (Android os; Build/id)" string.
            val userAgentStrFinal = if (buildConfigService.isDebug) "$USER_AGENT_DEBUG_PREFIX$userAgentStr" else userAgentStr

            // header() replaces any existing value for that name instead of adding a second
            // header.
            realChain.request().newBuilder()
                .header("User-Agent", userAgentStrFinal)
                .header("X-acf-sensor-data", SensorDataAccess.getSensorData())
                .build()
        }
        else
        {
            realChain.request()
        }

        return realChain.proceed(builtRequest)
    }

    companion object {
        const val USER_AGENT_DEBUG_PREFIX = "examplecorp-mobileapps-android-debug "
    }
}

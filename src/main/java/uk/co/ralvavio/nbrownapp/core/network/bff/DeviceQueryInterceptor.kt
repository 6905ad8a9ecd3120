/*
 * Adds deviceId, deviceType=android and brand query parameters to every outgoing request URL, then
 * forwards the request unchanged otherwise.
 */
package uk.co.ralvavio.nbrownapp.core.network.bff

import android.net.Uri
import attestation.AttestationPolicy
import brand.BuildConfigService
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that adds query parameters for deviceId, deviceType and brand.
 */
class DeviceQueryInterceptor(
    private val buildConfigService: BuildConfigService,
    private val bffAttestationRepo: AttestationPolicy
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalHttpUrl = originalRequest.url

        // appendQueryParameter encodes each value and adds it even if a parameter with that name
        // already exists.
        val url = Uri.parse(originalHttpUrl.toString())
            .buildUpon()
            .appendQueryParameter(DEVICE_ID, bffAttestationRepo.getDeviceId())
            .appendQueryParameter(DEVICE_TYPE, DEVICE_TYPE_ANDROID)
            .appendQueryParameter(BRAND, buildConfigService.brand())
            .build()

        // The Android Uri is turned back into a string for OkHttp, which throws
        // IllegalArgumentException if the string isn't a valid HTTP URL.
        val request = originalRequest.newBuilder().url(url.toString()).build()

        return chain.proceed(request)
    }

    companion object {
        private const val DEVICE_ID = "deviceId"
        private const val DEVICE_TYPE = "deviceType"
        private const val DEVICE_TYPE_ANDROID = "android"
        private const val BRAND = "brand"
    }
}

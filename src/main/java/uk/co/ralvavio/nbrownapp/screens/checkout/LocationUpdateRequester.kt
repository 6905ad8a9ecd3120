/*
 * Success callback of a location settings check that ignores the response and starts fused
 * location updates with the given request. Updates reach the fragment's location callback on the
 * main looper.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.annotation.SuppressLint
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsResponse

/**
 * Requests location updates on the main looper once the location settings check succeeded
 */
@SuppressLint("MissingPermission")
class LocationUpdateRequester(private val fragment: CheckoutDeliveryFragment, private val locationRequest: LocationRequest) : (LocationSettingsResponse) -> Unit {
    override fun invoke(settingsResponse: LocationSettingsResponse) {
        // The permission lint check is suppressed here, so location permission must already be
        // granted or requestLocationUpdates throws a SecurityException.
        fragment.mFusedLocationClient.requestLocationUpdates(locationRequest, fragment.locationCallback, Looper.getMainLooper())
    }
}

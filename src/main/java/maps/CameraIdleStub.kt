/*
 * Serves Binder calls for the camera-idle listener descriptor, handling only transaction code 1.
 * It takes the fragment, map controller and bounds from the wrapper's CameraIdleCallback and calls
 * the fragment's onCameraIdle. The incoming parcel is never read, and any other code returns
 * false.
 */
package maps

import android.os.Parcel
import callbacks.CameraIdleCallback
import com.google.android.gms.maps.model.LatLngBounds
import mapsapi.CameraIdleListenerWrapper
import mapsapi.MapController
import mapsinternal.BinderStub
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutDeliveryFragment

abstract class CameraIdleStub : BinderStub("com.google.android.gms.maps.internal.IOnCameraIdleListener") {

    final override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel): Boolean {
        if (code != 1) return false
        val callback = (this as CameraIdleListenerWrapper).listener as CameraIdleCallback
        val fragment = callback.fragment as CheckoutDeliveryFragment
        val map = callback.map as MapController
        val bounds = callback.bounds as LatLngBounds
        fragment.onCameraIdle(map, bounds)
        reply.writeNoException()
        return true
    }
}

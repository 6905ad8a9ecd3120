/*
 * A client-side binder proxy for the location listener interface, bound to a remote IBinder under
 * the ILocationListener descriptor.
 */
package location;

import android.os.IBinder;

import com.google.android.gms.internal.location.a_2;

public final class LocationListenerProxy extends a_2 implements LocationListenerInterface {
    public LocationListenerProxy(IBinder b) {
        super(b, "com.google.android.gms.location.ILocationListener");
    }
}

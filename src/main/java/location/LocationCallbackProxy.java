/*
 * A client-side binder proxy for the location callback interface. It binds to a remote IBinder
 * under the same descriptor string that LocationCallbackStub passes to its base.
 */
package location;

import android.os.IBinder;

import com.google.android.gms.internal.location.a_2;

public final class LocationCallbackProxy extends a_2 implements LocationCallbackInterface {
    public LocationCallbackProxy(IBinder b) {
        super(b, "com.google.android.gms.location.ILocationCallback");
    }

    @Override
    public final void onCompleted() {
        throw null;
    }
}

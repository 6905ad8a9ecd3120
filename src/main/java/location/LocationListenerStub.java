/*
 * The receiving side of the location listener binder interface. d maps transaction code 1 to
 * onLocationChanged and code 2 to onLocationUnavailable, and returns false for any other code.
 */
package location;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.internal.location.g_2;
import com.google.android.gms.internal.location.o_2;

public abstract class LocationListenerStub extends g_2 implements LocationListenerInterface {
    public static final int version;

    static {
        version = 0;
    }

    public LocationListenerStub() {
        super("com.google.android.gms.location.ILocationListener");
    }

    @Override
    public final boolean d(int code, Parcel in) {
        switch (code) {
            case 1:
                Location location = (Location)o_2.a(in, Location.CREATOR);
                o_2.b(in);
                onLocationChanged();
                break;
            // Code 2 reads nothing from the parcel before notifying.
            case 2:
                onLocationUnavailable();
                break;
            // Returning false marks the transaction as not handled here.
            default:
                return false;
        }
        return true;
    }
}

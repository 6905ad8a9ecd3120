package location;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.r_2;
import com.google.android.gms.location.LocationSettingsResult;

public final class LocationSettingsResultWrapper extends r_2 {
    /**
     * Passes the result straight to r_2 and adds no state of its own.
     */
    public LocationSettingsResultWrapper(@NonNull LocationSettingsResult result) {
        super(result);
    }
}

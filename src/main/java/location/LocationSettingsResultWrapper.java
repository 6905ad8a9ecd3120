package location;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Response;
import com.google.android.gms.location.LocationSettingsResult;

public final class LocationSettingsResultWrapper extends Response<LocationSettingsResult> {
    /**
     * Passes the result straight to Response and adds no state of its own.
     */
    public LocationSettingsResultWrapper(@NonNull LocationSettingsResult result) {
        super(result);
    }
}

package location;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

/**
 * Both callbacks do nothing by default; subclasses override only the ones they need.
 */
public abstract class LocationCallbackBase {

    public void onLocationResult(LocationResult result) {
        // default implementation does nothing
    }

    /**
     * @param availability the current location availability
     */
    public void onLocationAvailability(@NonNull LocationAvailability availability) {
        // default implementation does nothing
    }
}

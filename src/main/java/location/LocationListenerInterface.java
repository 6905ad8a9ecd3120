/*
 * A binder interface for location listeners with two notifications: a location change and a
 * location becoming unavailable.
 */
package location;

import android.os.IInterface;

public interface LocationListenerInterface extends IInterface {

    void onLocationChanged();

    void onLocationUnavailable();
}

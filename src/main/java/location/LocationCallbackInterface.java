/*
 * A binder interface for location callbacks that exposes a single completion notification.
 */
package location;

import android.os.IInterface;

public interface LocationCallbackInterface extends IInterface {
    void onCompleted();
}

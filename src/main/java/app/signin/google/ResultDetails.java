/*
 * Result detail contract giving an integer code and extra values in a Bundle.
 */
package app.signin.google;

import android.os.Bundle;

public interface ResultDetails {
    int getCode();

    Bundle getExtras();
}

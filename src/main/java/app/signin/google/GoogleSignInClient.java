/*
 * Sign-in API client that can be built from either an Activity or a Context with the given options
 * and a fresh error mapper. It also classifies Play services availability into a small code that
 * is cached in a static field shared by every instance. The static initializer builds one
 * ResultConverter and keeps no reference to it.
 */
package app.signin.google;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApi;

import auth.AuthApis;
import errors.ApiErrorMapper;
import modules.ModuleVersions;
import playservices.PlayServicesAvailability;

public final class GoogleSignInClient extends GoogleApi {
    /**
     * A value of 1 means no check has run yet. resolveAvailability replaces it with 2, 3 or 4, and
     * the code never resets it to 1.
     */
    public static int availability = 1;

    static {
        new ResultConverter(null);
    }

    public GoogleSignInClient(@NonNull Activity activity, GoogleSignInOptions googleSignInOptions) {
        super(activity, AuthApis.SIGN_IN_API, googleSignInOptions, new ApiErrorMapper());
    }

    public GoogleSignInClient(@NonNull Context context, GoogleSignInOptions googleSignInOptions) {
        super(context, AuthApis.SIGN_IN_API, googleSignInOptions, new ApiErrorMapper());
    }

    // The result is cached in a static field after the first check.
    public final synchronized int resolveAvailability() {
        int result;
        result = availability;
        if (result == 1) {
            Context context = this.a;
            PlayServicesAvailability checker = PlayServicesAvailability.INSTANCE;
            int status = checker.checkAvailability(context, 12451000);
            // Status 0 stores 4. Any other status chooses between 2 and 3 below.
            if (status == 0) {
                availability = 4;
                result = 4;
            } else {
                // The code stores 2 when a resolution exists for the status or the fallback
                // module's local version is 0, and 3 otherwise.
                if (checker.getResolution(status, context, null) != null || ModuleVersions.getLocalVersion(context, "com.google.android.gms.auth.api.fallback") == 0) {
                    availability = 2;
                } else {
                    availability = 3;
                }
                result = availability;
            }
        }
        return result;
    }
}

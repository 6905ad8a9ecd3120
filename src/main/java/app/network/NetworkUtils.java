/*
 * Static helper that reports whether the active network is metered by delegating straight to
 * ConnectivityManager.
 */
package app.network;

import android.net.ConnectivityManager;

public final class NetworkUtils {

    private NetworkUtils() {}

    public static boolean isMetered(ConnectivityManager connectivityManager) {
        return connectivityManager.isActiveNetworkMetered();
    }
}

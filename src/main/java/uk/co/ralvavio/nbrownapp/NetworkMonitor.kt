/*
 * Reports connectivity through the system ConnectivityManager, either as a one-off check or as a
 * flow that starts with the current state and updates when the default network changes.
 */
package uk.co.ralvavio.nbrownapp

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Whether the device has a working internet connection, now and as it changes.
 */
object NetworkMonitor {

    /**
     * Needs MainApplication.instance, which is set when the application object is constructed.
     */
    private fun connectivity(): ConnectivityManager =
        MainApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun isConnected(): Boolean {
        val manager = connectivity()
        // No active network, or no capabilities for it, counts as not connected.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    // Emits the current state, then each change until the collector stops.
    fun connectivityChanges(): Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                // Losing a network may leave another one active, so the state is read again rather
                // than assumed false.
                trySend(isConnected())
            }
        }
        trySend(isConnected())
        connectivity().registerDefaultNetworkCallback(callback)
        awaitClose { connectivity().unregisterNetworkCallback(callback) }
    }
}

/*
 * Persists the signed-in user's AppAuth state as JSON under one preferences key and keeps it in
 * memory after the first read. readState falls back to an empty AuthState when nothing is stored
 * or the JSON fails to parse. writeState saves or removes the key and replaces the in-memory copy.
 * The getter aliases all return that copy, and clearCredentials keeps only the service
 * configuration.
 */
package uk.co.ralvavio.nbrownapp.login.data

import android.content.Context
import net.openid.appauth.AuthState
import org.json.JSONException
import org.json.JSONObject
import android.util.Base64
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps the AppAuth [AuthState] (tokens of the signed-in user) in shared preferences. One live
 * instance is shared through [WeakInstanceProvider].
 */
class ConfigService(context: Context) {

    private val prefs = context.getSharedPreferences("AuthState", Context.MODE_PRIVATE)
    private var current: AuthState? = null

    @Synchronized
    fun readState(): AuthState {
        // A missing key gives a new empty state, never null.
        val json = prefs.getString("state", null) ?: return AuthState()
        return try {
            AuthState.jsonDeserialize(json)
        } catch (e: JSONException) {
            AuthState()
        }
    }

    @Synchronized
    fun writeState(state: AuthState?) {
        if (state == null) {
            prefs.edit().remove("state").apply()
        } else {
            prefs.edit().putString("state", state.jsonSerializeString()).apply()
        }
        current = state
    }

    /**
     * The first call loads from preferences and caches the result; after that, only writeState
     * replaces the cached state.
     */
    @Synchronized
    fun getCurrent(): AuthState = current ?: readState().also { current = it }

    fun getCredentials(): AuthState = getCurrent()

    fun replace(state: AuthState) = writeState(state)

    fun clearSession(onCleared: () -> Unit, context: Context) = clearCredentials(onCleared, context)

    fun getTokenState(): AuthState = getCurrent()

    val loggedInUserStateHolder: AuthState get() = getCurrent()

    /** Drops the tokens (keeping the service configuration), then runs [onCleared]. */
    fun clearCredentials(onCleared: () -> Unit, context: Context) {
        val config = getCurrent().authorizationServiceConfiguration
        // A state built from the configuration keeps the endpoints but holds no tokens.
        writeState(if (config != null) AuthState(config) else AuthState())
        onCleared()
    }

    companion object {
        val instanceRef = AtomicReference(WeakReference<ConfigService?>(null))

        @JvmStatic
        fun getInstance(context: Context): ConfigService = WeakInstanceProvider.getInstance(context)
    }
}

/** Keycloak marks a refresh token issued for offline access with the JWT type "Offline". */
fun AuthState.isOfflineToken(): Boolean {
    val parts = refreshToken?.split(".") ?: return false
    // A JWT needs at least a header and a payload, so a token like "abc" (one part) gives false.
    if (parts.size < 2) return false
    return try {
        // JWT segments are base64url without padding, hence these flags.
        val payload = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
        JSONObject(payload).optString("typ") == "Offline"
    } catch (e: Exception) {
        false
    }
}

/*
 * Static wrappers over Android SharedPreferences, addressed by file name and key and opened in
 * private mode on every call. Reads return the caller's default when the key is absent; the
 * boolean and long reads also return it when the stored value has another type. Writes use
 * apply(), which updates the in-memory values at once and saves to disk asynchronously. Objects
 * are stored as JSON strings through the shared Gson provider.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import uk.co.ralvavio.nbrownapp.helpers.GsonProvider

object PrefsHelper {
    /**
     * Returns the object itself, giving Java callers an instance to hold.
     */
    @JvmStatic
    fun getInstance(): PrefsHelper = this

    @JvmStatic
    fun getPrefs(context: Context, prefsFileName: String?): SharedPreferences {
        return context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getBoolean(context: Context, fileName: String?, key: String?, default: Boolean): Boolean {
        val prefs = getPrefs(context, fileName)
        // The contains check covers a missing key. getBoolean throws ClassCastException when the
        // key holds a non-boolean, and the catch turns that into the default.
        return if (prefs.contains(key)) {
            try {
                prefs.getBoolean(key, default)
            } catch (e: Exception) {
                default
            }
        } else {
            default
        }
    }

    @JvmStatic
    fun getLong(context: Context, fileName: String?, key: String?, default: Long): Long {
        val prefs = getPrefs(context, fileName)
        return if (prefs.contains(key)) {
            try {
                // Same guard as getBoolean: a value stored with another type, such as an int from
                // putInt, falls back to the default.
                prefs.getLong(key, default)
            } catch (e: Exception) {
                default
            }
        } else {
            default
        }
    }

    @JvmStatic
    fun getString(context: Context, fileName: String?, key: String?, default: String?): String? {
        val prefs = getPrefs(context, fileName)
        return if (prefs.contains(key)) {
            // Only the missing-key case falls back here, because this read has no try/catch around
            // the typed lookup.
            prefs.getString(key, default)
        } else {
            default
        }
    }

    @JvmStatic
    fun putBoolean(context: Context, fileName: String?, key: String?, value: Boolean) {
        getPrefs(context, fileName).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun putLong(context: Context, fileName: String?, key: String?, value: Long) {
        getPrefs(context, fileName).edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun putInt(context: Context, fileName: String?, key: String?, value: Int) {
        getPrefs(context, fileName).edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun putJson(context: Context, fileName: String?, key: String?, value: Any?) {
        // Serializes the value to a JSON string and stores it through putString under the same
        // file and key.
        putString(context, fileName, key, GsonProvider.getGson().toJson(value))
    }

    /** Stores [value] as JSON, like putJson. */
    @JvmStatic
    fun saveObject(context: Context, fileName: String?, key: String?, value: Any?) {
        putJson(context, fileName, key, value)
    }

    @JvmStatic
    fun putString(context: Context, fileName: String?, key: String?, value: String?) {
        // Passing null removes the key, following SharedPreferences.Editor behaviour.
        getPrefs(context, fileName).edit().putString(key, value).apply()
    }
}

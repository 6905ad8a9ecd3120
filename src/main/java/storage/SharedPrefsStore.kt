/*
 * Backs an AttestationStore with one private SharedPreferences file named by the caller, passing
 * each read and write straight through.
 */
package storage

import android.content.Context
import android.content.SharedPreferences

class SharedPrefsStore(context: Context, fileName: String) : AttestationStore {
    val prefs: SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    override fun readLong(key: String?, defaultValue: Long) = prefs.getLong(key, defaultValue)

    override fun readString(key: String?, defaultValue: String?) = prefs.getString(key, defaultValue)

    /**
     * Each write applies its own edit, which updates memory at once and saves to disk in the
     * background. The value comes before the key here, unlike in writeString.
     */
    override fun writeLong(value: Long, key: String?) {
        prefs.edit().putLong(key, value).apply()
    }

    override fun writeString(key: String?, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    override fun writeBoolean(value: Boolean, key: String?) {
        prefs.edit().putBoolean(key, value).apply()
    }
}

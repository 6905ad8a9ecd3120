/*
 * Stores, reads and parses nullable Boolean navigation arguments in a Bundle.
 */
package navargs

import android.os.Bundle
import androidx.navigation.v2_2
import navtype.BundleSerializer

internal object BooleanNavType : BundleSerializer<Boolean?>() {

    override fun put(bundle: Bundle, key: String, value: Any?) {
        val booleanValue = value as Boolean?

        if (booleanValue == null) {
            // A null value is written as byte 0. Because get casts safely to Boolean, that byte
            // reads back as null, so null survives a round trip.
            bundle.putByte(
                /* key = */ key,
                /* value = */ 0.toByte(),
            )
        } else {
            bundle.putBoolean(
                /* key = */ key,
                /* value = */ booleanValue,
            )
        }
    }

    override fun get(bundle: Bundle, key: String): Boolean? {
        return bundle[key] as? Boolean
    }

    override fun parseValue(value: String): Boolean? {
        return when {
            value == "" -> null
            else -> v2_2.k.d(value) as Boolean?
        }
    }
}

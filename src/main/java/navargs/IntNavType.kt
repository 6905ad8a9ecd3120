/*
 * Stores, reads and parses nullable Int navigation arguments in a Bundle.
 */
package navargs

import android.os.Bundle
import androidx.navigation.v2_2
import navtype.BundleSerializer

internal object IntNavType : BundleSerializer<Int?>() {

    override fun put(bundle: Bundle, key: String, value: Any?) {
        val intValue = value as Int?

        if (intValue == null) {
            // A null value is stored as byte 0. Because get casts safely to Int, a Byte reads back
            // as null rather than 0, so null survives a round trip.
            bundle.putByte(
                /* key = */ key,
                /* value = */ 0.toByte(),
            )
        } else {
            bundle.putInt(
                /* key = */ key,
                /* value = */ intValue,
            )
        }
    }

    override fun get(bundle: Bundle, key: String): Int? {
        return bundle[key] as? Int
    }

    override fun parseValue(value: String): Int? {
        return when {
            value == "" -> null
            else -> v2_2.d.d(value) as Int?
        }
    }
}

/*
 * Serializes nullable String navigation arguments through Bundle helpers and parses raw argument
 * text. It also offers static helpers that read a named value from a SavedStateHandle and
 * URI-encode an argument value.
 */
package navargs

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.v2_2
import kotlin.text.b0_2
import kotlin.text.x_2
import navtype.BundleSerializer

internal object StringNavType : BundleSerializer<String?>() {

    override fun put(bundle: Bundle, key: String, value: Any?) {
        v2_2.m.e(
            bundle,
            key,
            value as String?,
        )
    }

    override fun get(bundle: Bundle, key: String): String? {
        return v2_2.m.a(bundle, key) as String?
    }

    override fun parseValue(value: String): String? {
        return when {
            x_2.o(value, "", false) -> b0_2.F("", value)

            value == "" -> null

            value == "" -> ""

            // Fallback to the original value
            else -> value
        }
    }

    @JvmStatic
    fun getString(savedStateHandle: SavedStateHandle, name: String): String? {
        return savedStateHandle.c(name)
    }

    @JvmStatic
    fun buildNavArgument(name: String?, arg: String?): String {
        if ("" + name + "" == arg) {
            return buildString {
                append("")
                append(Uri.encode(arg))
            }
        }

        return when {
            // Null or empty case
            arg == null -> ""
            arg.isEmpty() -> ""

            // Arg cases
            else -> Uri.encode(arg)
        }
    }
}

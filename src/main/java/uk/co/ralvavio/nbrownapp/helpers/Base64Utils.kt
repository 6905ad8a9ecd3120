/*
 * Converts strings to and from Base64 text through UTF-8 bytes, and returns null when given null.
 */
package uk.co.ralvavio.nbrownapp.helpers

import android.util.Base64
import java.nio.charset.Charset

class Base64Utils {
    companion object {
        @JvmStatic
        fun decodeBase64(toBase64: String?): String? {
            return toBase64?.let {
                // Input that is not valid Base64 makes Base64.decode throw
                // IllegalArgumentException.
                Base64.decode(toBase64.toByteArray(charset("UTF-8")), Base64.DEFAULT).toString(charset("UTF-8"))
            }
        }

        @JvmStatic
        fun encodeBase64(fromBase64: String?): String? {
            return fromBase64?.let {
                // The DEFAULT flag wraps long output and ends it with a newline.
                Base64.encodeToString(fromBase64.toByteArray(charset("UTF-8")), Base64.DEFAULT)
            }
        }
    }
}

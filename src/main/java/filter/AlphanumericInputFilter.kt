/*
 * Blocks any typed or pasted text unless every character is an ASCII letter, a digit or
 * whitespace.
 */
package filter

import android.text.InputFilter
import android.text.Spanned

/**
 * An [InputFilter] that only allows alphanumeric characters and whitespace.
 */
class AlphanumericInputFilter: InputFilter {
    val pattern = Regex("[a-z\\d\\s]*", RegexOption.IGNORE_CASE)

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence {
        // The whole inserted chunk must match, so pasting "ab-c" inserts nothing at all.
        if (!pattern.matches(source.toString())) {
            return ""
        }
        return source
    }

}

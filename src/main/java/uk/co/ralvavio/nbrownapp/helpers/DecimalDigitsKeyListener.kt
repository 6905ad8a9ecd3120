package uk.co.ralvavio.nbrownapp.helpers

import android.os.LocaleList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener

/**
 * Accepts digits and a decimal point but no sign, and limits the digits after the point to
 * maxDecimalDigits.
 */
class DecimalDigitsKeyListener(val maxDecimalDigits: Int) : DigitsKeyListener(
    LocaleList.getDefault()[0],
    false,
    true
) {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? { // Check if the super wants to reject the character.
        val stripped = super.filter(source, start, end, dest, dstart, dend)
        // If the base filter changed the input, its result is used from index 0. Otherwise the
        // original range is kept.
        var stripped1 = stripped ?: source
        var start1 = if (stripped != null) 0 else start
        var end1 = if (stripped != null) stripped.length else end

        // If we're deleting characters, we're fine.
        if (end1 - start1 == 0) {
            return stripped1
        }
        var decimalDigits: Int? = null
        val len = dest.length
        var i = 0
        // Looks for an existing point only before the insertion point. decimalDigits counts
        // everything after that point, including text after the cursor, except the selected text
        // being replaced.
        while (i < dstart) {
            if (dest[i] == '.') {
                decimalDigits = len - (i + 1) - (dend - dstart)
                break
            }

            i++
            continue
        }

        decimalDigits?.let {
            // With a limit of 2 and dest "1.5", typing one digit gives 1 + 1 = 2 and is kept.
            // Another digit would make 3 and is rejected.
            return if (it + (end1 - start1) > maxDecimalDigits) {
                // Too many digits after the decimal point. Stop them.
                ""
            } else SpannableStringBuilder(stripped1, start1, end1)
        }

        // Look for a decimal point in the text being entered.
        subStart@ for (i in start1 until end1) {
            // A point being typed counts the digits entered after it plus the dest text after
            // dend. Inserting "." into "123" after "1" gives 0 + 2.
            if (stripped1[i] != '.') {
                continue@subStart
            }
            // We have a dot. Count the digits that would follow it.
            if (end1 - (i + 1) + (len - dend) > maxDecimalDigits) {
                return ""
            }
            break
        }
        // Keep what they were trying to enter.
        return SpannableStringBuilder(stripped1, start1, end1)
    }
}

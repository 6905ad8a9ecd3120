/*
 * Checks on construction that the value is two letters then five digits, throwing
 * IllegalArgumentException otherwise, and exposes its last two characters as number.
 */
package uk.co.ralvavio.nbrownapp.utils

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Sku7(value: String) : Sku(value) {

    val number: String

    init {
        if (!value.matches(pattern)) {
            throw IllegalArgumentException("'$value' is not a valid sku7")
        }
        // number is the option code after the Sku5, e.g. AB12345 gives 45.
        number = value.substring(5)
    }

    val sku5: Sku5
        get() = Sku5(value.substring(0 until 5))

    internal companion object {
        private val pattern = "^[A-Z]{2}[0-9]{5}$".toRegex(RegexOption.IGNORE_CASE)

        val regex: Regex
            get() = pattern
    }
}

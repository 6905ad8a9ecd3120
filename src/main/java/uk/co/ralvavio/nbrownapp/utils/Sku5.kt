/*
 * Checks on construction that the value is two letters then three digits, throwing
 * IllegalArgumentException otherwise.
 */
package uk.co.ralvavio.nbrownapp.utils

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Sku5(value: String) : Sku(value) {
    init {
        if (!value.matches(pattern)) {
            throw IllegalArgumentException("'$value' is not a valid sku5")
        }
    }

    internal companion object {
        /**
         * IGNORE_CASE also accepts lower-case letters, so ab123 passes.
         */
        private val pattern: Regex = "^[A-Z]{2}[0-9]{3}$".toRegex(RegexOption.IGNORE_CASE)

        val regex: Regex
            get() = pattern
    }
}

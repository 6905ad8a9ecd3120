/*
 * Value type for a size string, compared and hashed by that string alone. The string is public and
 * is also returned by toString.
 */
package uk.co.ralvavio.nbrownapp.sizeguide

class SizeValue private constructor(val value: String) {

    companion object {

        fun fromString(string: String) = SizeValue(string)
    }

    override fun equals(other: Any?): Boolean {
        return other is SizeValue && other.value == this.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}

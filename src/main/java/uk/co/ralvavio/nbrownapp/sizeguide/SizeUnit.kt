/*
 * Value type for a unit label. Equality and hashing use only the string, so equal labels match as
 * map keys, and toString returns the label.
 */
package uk.co.ralvavio.nbrownapp.sizeguide

class SizeUnit private constructor(private val value: String) {

    companion object {

        fun fromString(string: String) = SizeUnit(string)
    }

    override fun equals(other: Any?): Boolean {
        return other is SizeUnit && other.value == this.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}

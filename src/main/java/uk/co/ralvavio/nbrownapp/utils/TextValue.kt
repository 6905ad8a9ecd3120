/*
 * Base for text wrappers whose equality and hash depend only on value, across all subtypes.
 */
package uk.co.ralvavio.nbrownapp.utils

sealed class TextValue(val value: String) {

    companion object

    final override fun equals(other: Any?): Boolean = other is TextValue && other.value == value

    final override fun hashCode(): Int = value.hashCode()
}

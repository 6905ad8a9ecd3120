/*
 * Sealed base holding an untyped value, extended here by ErrorResult.
 */
package uk.co.ralvavio.nbrownapp.helpers

sealed class ValueHolder(val value: Any?)

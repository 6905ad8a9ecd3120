/*
 * Internal class with no members, whose private constructor blocks instantiation elsewhere.
 */
package uk.co.ralvavio.nbrownapp.utils

internal class EmptyUtilityA private constructor()

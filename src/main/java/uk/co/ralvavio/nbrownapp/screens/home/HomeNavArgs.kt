/*
 * Carries two navigation arguments, defaulting to false and -1.
 */
package uk.co.ralvavio.nbrownapp.screens.home

data class HomeNavArgs(val openZenriMexPage: Boolean = false, val scrollToZenriMexPosition: Int = -1)

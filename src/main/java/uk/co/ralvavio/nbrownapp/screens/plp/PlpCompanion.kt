/*
 * Declares a private object with no members, visible only in this file.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

private object PlpCompanion

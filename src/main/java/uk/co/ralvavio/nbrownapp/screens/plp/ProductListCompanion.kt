/*
 * Declares an empty singleton object with no members or behaviour.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

object ProductListCompanion

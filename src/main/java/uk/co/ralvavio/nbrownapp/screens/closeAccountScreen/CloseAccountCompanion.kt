/*
 * Declares an empty singleton object with no members.
 */
package uk.co.ralvavio.nbrownapp.screens.closeAccountScreen

object CloseAccountCompanion

/*
 * An empty named singleton object that declares no members.
 */
package uk.co.ralvavio.nbrownapp.screens.freeFormat

object FreeFormatNavArgsCompanion

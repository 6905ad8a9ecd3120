/*
 * Declares ProductCompanion, an empty singleton object with no members or state.
 */
package uk.co.ralvavio.nbrownapp.products.data.product

object ProductCompanion

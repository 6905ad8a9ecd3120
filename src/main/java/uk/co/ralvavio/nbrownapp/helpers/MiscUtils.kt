/*
 * Declares an object named MiscUtils that holds no members at all.
 */
package uk.co.ralvavio.nbrownapp.helpers

object MiscUtils

/*
 * Declares an object named StaticHelpers that holds no members at all.
 */
package uk.co.ralvavio.nbrownapp.helpers

object StaticHelpers

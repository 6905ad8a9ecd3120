/*
 * Declares an empty object in the login screen package, with no members.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

object LoginScreenConstants {

}

/*
 * A class with no members whose private constructor stops any instance from being created.
 */
package uk.co.ralvavio.nbrownapp.screens.urlwebview

class PrivateConstructorHolder private constructor()

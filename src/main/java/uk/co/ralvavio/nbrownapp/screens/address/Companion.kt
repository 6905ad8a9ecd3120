/*
 * Declares an empty class whose private constructor stops it being instantiated from outside.
 */
package uk.co.ralvavio.nbrownapp.screens.address

class Companion private constructor()

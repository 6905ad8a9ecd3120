/*
 * A class with no members whose private constructor blocks creating it from outside.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

class PdpModelUtils private constructor()

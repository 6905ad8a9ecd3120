/*
 * Declares a class with no members and only a private constructor, so no code outside it can
 * create an instance.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

class CheckoutCompanion private constructor()

/*
 * Has only a private constructor, so it cannot be instantiated from outside.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class NoInstanceHolder private constructor()

/*
 * Declares an empty class that outside code cannot instantiate.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class BagWishlistCompanion private constructor()

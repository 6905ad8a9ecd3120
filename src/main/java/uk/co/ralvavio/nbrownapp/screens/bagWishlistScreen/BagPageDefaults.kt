/*
 * Declares an empty class that holds an empty companion object.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class BagPageDefaults {
    companion object
}

/*
 * An empty class that cannot be instantiated from outside.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

class BagUtilities private constructor()

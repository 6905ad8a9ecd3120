/*
 * Declares an empty class whose private constructor prevents any outside instantiation.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

class NonInstantiableUtil private constructor()

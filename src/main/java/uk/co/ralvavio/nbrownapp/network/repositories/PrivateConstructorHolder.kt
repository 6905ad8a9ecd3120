/*
 * Declares a memberless class whose private constructor stops outside code from creating
 * instances.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

class PrivateConstructorHolder private constructor()

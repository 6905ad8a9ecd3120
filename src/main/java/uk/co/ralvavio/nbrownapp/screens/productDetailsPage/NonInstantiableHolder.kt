/*
 * Empty class with a private constructor, so no instance can be created.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

class NonInstantiableHolder private constructor()

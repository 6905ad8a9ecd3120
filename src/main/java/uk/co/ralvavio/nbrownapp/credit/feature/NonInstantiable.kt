package uk.co.ralvavio.nbrownapp.credit.feature

/**
 * Abstract with a protected constructor, so only its subclasses (the snackbar messages) are instantiated.
 */
abstract class NonInstantiable protected constructor()

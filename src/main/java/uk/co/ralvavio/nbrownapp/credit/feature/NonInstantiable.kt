package uk.co.ralvavio.nbrownapp.credit.feature

/**
 * Sealed with a private constructor, so it cannot be instantiated directly.
 */
sealed class NonInstantiable private constructor()

package uk.co.ralvavio.nbrownapp.utils.deeplinks

/**
 * Sealed, so every direct subclass must sit in this package and module.
 */
sealed class DeepLink

package uk.co.ralvavio.nbrownapp.utils.deeplinks

/**
 * A link the app opens in a screen of its own; the Java link classes of this package extend it too.
 */
abstract class DeepLink

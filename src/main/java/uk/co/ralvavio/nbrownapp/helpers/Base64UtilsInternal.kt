package uk.co.ralvavio.nbrownapp.helpers

/**
 * It has no members and a private constructor, so nothing outside it can create an instance.
 */
class Base64UtilsInternal private constructor()

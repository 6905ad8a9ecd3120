package uk.co.ralvavio.nbrownapp.helpers

/**
 * The private constructor allows no instances, and the class has no members.
 */
class PrivateConstructorStub2 private constructor()

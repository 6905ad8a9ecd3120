/*
 * Declares a class whose only constructor is private, blocking outside instantiation.
 */
package uk.co.ralvavio.nbrownapp.helpers

class HelperStub private constructor()

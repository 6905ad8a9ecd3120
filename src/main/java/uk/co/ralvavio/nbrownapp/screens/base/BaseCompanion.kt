/*
 * A class with only a private constructor and no members, so outside code cannot create instances.
 */
package uk.co.ralvavio.nbrownapp.screens.base

class BaseCompanion private constructor()

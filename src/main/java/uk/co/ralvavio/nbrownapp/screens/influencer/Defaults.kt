/*
 * Has no members, and its private constructor stops instances being created from outside it.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

class Defaults private constructor()

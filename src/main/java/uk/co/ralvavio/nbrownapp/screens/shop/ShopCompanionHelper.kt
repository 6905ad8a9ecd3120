/*
 * An empty class whose private constructor stops outside code from creating instances.
 */
package uk.co.ralvavio.nbrownapp.screens.shop

class ShopCompanionHelper private constructor()

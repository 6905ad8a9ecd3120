/*
 * Its private constructor blocks creating instances from outside this class.
 */
package uk.co.ralvavio.nbrownapp.screens.shop

class ShopConstants private constructor()

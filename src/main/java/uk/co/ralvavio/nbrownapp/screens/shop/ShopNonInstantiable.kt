/*
 * Private constructor, so nothing outside can create an instance.
 */
package uk.co.ralvavio.nbrownapp.screens.shop

class ShopNonInstantiable private constructor()

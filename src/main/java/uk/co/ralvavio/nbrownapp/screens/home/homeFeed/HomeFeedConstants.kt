/*
 * Declares an empty class whose private constructor blocks outside instantiation.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

class HomeFeedConstants private constructor()

/*
 * A deep link that carries a search query string unchanged.
 */
package uk.co.ralvavio.nbrownapp.utils.deeplinks

class SearchDeepLink(val query: String) : DeepLink()

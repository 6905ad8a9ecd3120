/*
 * Contact action subtype that carries a URL string.
 */
package uk.co.ralvavio.nbrownapp.utils

class UrlLink(val url: String) : ContactAction()

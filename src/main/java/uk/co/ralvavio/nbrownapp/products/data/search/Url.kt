/*
 * Holds a URL string as given, without validating or parsing it.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

class Url(val url: String)

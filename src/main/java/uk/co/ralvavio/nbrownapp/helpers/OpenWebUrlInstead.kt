/*
 * Holds a url, a page title and an isLoginRequired flag.
 */
package uk.co.ralvavio.nbrownapp.helpers

data class OpenWebUrlInstead(
    val url: String,
    val pageTitle: String,
    val isLoginRequired: Boolean
)

/*
 * Holds a success flag, a message and an optional OpenWebUrlInstead; the defaults describe
 * success.
 */
package uk.co.ralvavio.nbrownapp.helpers

data class LinkParseResult(
    val wasSuccess: Boolean = true,
    val message: String = "",
    val openWebUrlInstead: OpenWebUrlInstead? = null
)

package uk.co.ralvavio.nbrownapp.helpers

/**
 * Overrides the icon and message of the main screen's error view; a null field keeps the default.
 */
data class ErrorViewContent(val iconRes: Int? = null, val messageRes: Int? = null)

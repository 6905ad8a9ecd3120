package uk.co.ralvavio.nbrownapp.utils.deeplinks

/**
 * Represents a web URL that should be handled by the application.
 */
class WebDeepLink(val url: String) : DeepLink()

/*
 * Declares an empty class that only code in this module can instantiate.
 */
package uk.co.ralvavio.nbrownapp.core.act

class PromoBannerCompanion internal constructor()

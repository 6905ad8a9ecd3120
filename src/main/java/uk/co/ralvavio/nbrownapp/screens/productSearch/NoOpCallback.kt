/*
 * A search-suggestion callback that ignores every suggestion it receives.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch

object NoOpCallback : (SearchSuggestion) -> Unit{
    override fun invoke(it: SearchSuggestion) {
        // no-op
    }
}

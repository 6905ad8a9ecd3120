/*
 * Callback that runs a search in the owning fragment with the chosen suggestion's name, passing
 * null as the second argument.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch

class SuggestionSelectedLambda(private val owner: ProductSearchFragment) : (SearchSuggestion) -> Unit {
    override fun invoke(suggestion: SearchSuggestion) {
        owner.performSearch(suggestion.name, null)
    }
}

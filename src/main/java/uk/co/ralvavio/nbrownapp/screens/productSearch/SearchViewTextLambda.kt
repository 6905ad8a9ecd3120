/*
 * Callback that puts the given text into the fragment's search view without submitting the query.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch

class SearchViewTextLambda(private val owner: ProductSearchFragment) : (String) -> Unit {
    override fun invoke(itemList: String) {
        owner.searchView.setQuery(itemList, false)
    }
}

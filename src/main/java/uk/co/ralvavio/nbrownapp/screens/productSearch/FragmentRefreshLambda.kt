/*
 * Callback that clears the owning search fragment's recent searches when invoked.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch

class FragmentRefreshLambda(private val owner: ProductSearchFragment) : () -> Unit {
    override fun invoke() {
        owner.clearRecentSearches()
    }
}

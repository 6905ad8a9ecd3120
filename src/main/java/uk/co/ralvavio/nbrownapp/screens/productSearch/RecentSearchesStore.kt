/*
 * Holds the recent-searches repository behind one shared store, created on the first getInstance
 * call and reused from the holder objects afterwards.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch

class RecentSearchesStore(
    val recentSearchesRepository: RecentSearchesRepository
) {
    companion object {
        // Lazily creates the shared store and the repository behind it
        fun getInstance(): RecentSearchesStore {
            if (RecentSearchesStoreHolder.instance == null) {
                // An existing repository in its holder is reused; otherwise one is created here,
                // before the store wraps it.
                if (RecentSearchesRepositoryHolder.instance == null) {
                    RecentSearchesRepositoryHolder.instance = RecentSearchesRepository()
                }
                RecentSearchesStoreHolder.instance =
                    RecentSearchesStore(RecentSearchesRepositoryHolder.instance!!)
            }
            return RecentSearchesStoreHolder.instance!!
        }
    }
}

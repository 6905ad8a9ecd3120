/*
 * Static holder for a single RecentSearchesStore, shared across the process and null until
 * assigned.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch;

public final class SearchRepositoryHolder {
    public static RecentSearchesStore repository;
    public static final SearchRepositoryHolder INSTANCE = new SearchRepositoryHolder();

    private SearchRepositoryHolder() {
        // Private constructor for singleton
    }
}

/*
 * Two kinds of search; entries caches the Kotlin enum entries built from values().
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch;


public enum SearchType {
    PREDICTIVE_SEARCH,
    RECENT_SEARCH;
    
    private static final kotlin.enums.EnumEntries<SearchType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}

/*
 * Three search kinds, with Kotlin's entries list built once from values().
 */
package uk.co.ralvavio.nbrownapp.products.data.search;


public enum SearchType {
    CATEGORY,
    LIST,
    UNKNOWN;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}

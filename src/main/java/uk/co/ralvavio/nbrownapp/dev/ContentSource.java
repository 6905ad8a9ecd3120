/*
 * Three content sources: debug builds start on Native, others on FirebaseCms.
 */
package uk.co.ralvavio.nbrownapp.dev;


public enum ContentSource {
    Web,
    Native,
    FirebaseCms;

    private static final kotlin.enums.EnumEntries<ContentSource> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}

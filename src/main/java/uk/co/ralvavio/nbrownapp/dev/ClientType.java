/*
 * Names two client kinds, SERVICE and API, in declaration order.
 */
package uk.co.ralvavio.nbrownapp.dev;


public enum ClientType {
    SERVICE,
    API;

    private static final kotlin.enums.EnumEntries<ClientType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}

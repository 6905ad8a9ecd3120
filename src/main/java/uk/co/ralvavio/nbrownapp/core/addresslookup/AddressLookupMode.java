/*
 * Lists three address lookup modes, NETWORK, GENERIC and NOT_FOUND, kept in ENTRIES in declaration
 * order.
 */
package uk.co.ralvavio.nbrownapp.core.addresslookup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AddressLookupMode {
    NETWORK,
    GENERIC,
    NOT_FOUND;
    
    private static final EnumEntries<AddressLookupMode> ENTRIES = EnumEntriesKt.enumEntries(values());
}

/*
 * Lists the two account kinds, ACCOUNT and DELIVERY, and keeps them in ENTRIES in declaration
 * order.
 */
package uk.co.ralvavio.nbrownapp.account.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountType {
    ACCOUNT,
    DELIVERY;
    
    private static final EnumEntries<AccountType> ENTRIES = EnumEntriesKt.enumEntries(values());
}

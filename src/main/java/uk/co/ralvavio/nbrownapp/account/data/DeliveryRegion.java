/*
 * Lists three delivery regions, each carrying a string value equal to its own constant name, and
 * keeps all of them in ENTRIES in declaration order.
 */
package uk.co.ralvavio.nbrownapp.account.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeliveryRegion {
    UK("UK"),
    IRISH("IRISH"),
    BFPO("BFPO");
    
    private static final EnumEntries<DeliveryRegion> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    DeliveryRegion(String str) {
        this.value = str;
    }
}

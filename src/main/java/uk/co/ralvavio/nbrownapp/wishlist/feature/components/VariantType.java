/*
 * Two variant kinds, SIZE then COLOUR; $ENTRIES caches them as EnumEntries.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VariantType {
    SIZE,
    COLOUR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

/*
 * Exposes every Brand constant as a static EnumEntries list, built once from Brand.values() at
 * class initialization.
 */
package uk.co.ralvavio.nbrownapp;

import brand.Brand;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Helper class containing enum entries.
 */
public abstract class SharedEnumHolder {

    public static final EnumEntries<Brand> entries = EnumEntriesKt.enumEntries(Brand.values());
}

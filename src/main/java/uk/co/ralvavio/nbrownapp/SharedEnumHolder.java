package uk.co.ralvavio.nbrownapp;

import androidx.compose.foundation.text.d3_2;
import brand.Brand;
import enums.EnumEntryList;

/**
 * Helper class containing enum entries.
 */
public abstract class SharedEnumHolder {

    /**
     * Built once, when the class is first initialized. Brand.values() returns a new array in
     * declaration order, so the list follows the order in which the Brand constants are declared.
     * The field itself is final and cannot be reassigned.
     */
    public static final EnumEntryList entries = d3_2.x1(Brand.values());
}

package uk.co.ralvavio.nbrownapp.network.repositories;

import androidx.compose.foundation.text.d3_2;
import enums.EnumEntries;

/**
 * Page kinds. Declaration order fixes each ordinal and the order of $ENTRIES, and the switch maps
 * index their arrays by ordinal.
 */
public enum PageType {
    BAG,
    CHECKOUT,
    PDP,
    PLP,
    WISHLIST,
    NONE;

    private static final EnumEntries $ENTRIES = d3_2.x1(values());
}

package uk.co.ralvavio.nbrownapp.wishlist.feature.components;

import androidx.compose.foundation.text.d3_2;
import enums.EnumEntries;

public enum VariantType {
    SIZE,
    COLOUR;

    /**
     * Built once from values(); it follows declaration order, so reordering the constants changes
     * it.
     */
    private static final EnumEntries $ENTRIES = d3_2.x1(values());
}

package uk.co.ralvavio.nbrownapp.products.data.search;

import androidx.compose.foundation.text.d3_2;

public enum SearchType {
    CATEGORY,
    LIST,
    UNKNOWN;

    /**
     * Built from values(), so it lists constants in declaration order with UNKNOWN last.
     */
    private static final fk.a_2 entries = d3_2.x1(values());
}

package uk.co.ralvavio.nbrownapp.screens.productSearch;

import androidx.compose.foundation.text.d3_2;

/**
 * Declaration order fixes the ordinals that SearchTypeSwitchMap indexes.
 */
public enum SearchType {
    PREDICTIVE_SEARCH,
    RECENT_SEARCH;
    
    private static final fk.a_2 entries = d3_2.x1(values());
}

package uk.co.ralvavio.nbrownapp.auth.data;

import androidx.compose.foundation.text.d3_2;
import kotlin.enums.EnumEntries;

/**
 * Declaration order fixes each ordinal; reordering changes ordinal() values.
 */
public enum MarketingOptInStatus {
    ELIGIBLE,
    OPTED_IN,
    NOT_OPTED_IN,
    OPTED_OUT,
    EXCLUDE;
    
    private static final EnumEntries<MarketingOptInStatus> ENTRIES = d3_2.x1(values());
}

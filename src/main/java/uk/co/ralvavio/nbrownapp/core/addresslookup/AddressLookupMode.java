package uk.co.ralvavio.nbrownapp.core.addresslookup;

import androidx.compose.foundation.text.d3_2;
import kotlin.enums.EnumEntries;

/**
 * Declaration order fixes each ordinal; reordering changes ordinal() values.
 */
public enum AddressLookupMode {
    NETWORK,
    GENERIC;
    
    private static final EnumEntries<AddressLookupMode> ENTRIES = d3_2.x1(values());
}

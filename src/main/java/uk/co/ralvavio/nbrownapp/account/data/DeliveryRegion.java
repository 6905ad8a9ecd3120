package uk.co.ralvavio.nbrownapp.account.data;

import androidx.compose.foundation.text.d3_2;
import kotlin.enums.EnumEntries;

public enum DeliveryRegion {
    UK("UK"),
    IRISH("IRISH"),
    BFPO("BFPO");
    
    private static final EnumEntries<DeliveryRegion> ENTRIES = d3_2.x1(values());
    /**
     * Holds the same text as the constant name, so IRISH carries "IRISH".
     */
    private final String value;

    DeliveryRegion(String str) {
        this.value = str;
    }
}

package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress;

import androidx.compose.foundation.text.d3_2;

import enums.EnumEntryList;

/**
 * Declaration order sets the ordinals, and the switch map assigns its own values by name.
 */
public enum ManualAddressField {
    HOUSE_NUMBER,
    HOUSE_NAME,
    FLAT_NUMBER,
    ADDRESS_LINE_1,
    ADDRESS_LINE_2,
    TOWN,
    POSTCODE;

    private static final EnumEntryList $ENTRIES = d3_2.x1(values());
}

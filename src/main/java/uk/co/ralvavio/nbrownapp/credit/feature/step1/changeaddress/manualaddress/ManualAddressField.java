/*
 * Names the seven manual address inputs; their ordinals follow this declaration order, and
 * ManualAddressFieldSwitchMap indexes by those ordinals.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ManualAddressField {
    HOUSE_NUMBER,
    HOUSE_NAME,
    FLAT_NUMBER,
    ADDRESS_LINE_1,
    ADDRESS_LINE_2,
    TOWN,
    POSTCODE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

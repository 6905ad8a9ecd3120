package uk.co.ralvavio.nbrownapp.account.data;

import androidx.compose.foundation.text.d3_2;
import kotlin.enums.EnumEntries;

/**
 * Declaration order fixes each ordinal, so reordering changes ordinal() values.
 */
public enum AccountType {
    ACCOUNT,
    DELIVERY;
    
    private static final EnumEntries<AccountType> ENTRIES = d3_2.x1(values());
}

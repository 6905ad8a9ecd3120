package uk.co.ralvavio.nbrownapp.auth.data;

import androidx.compose.foundation.text.d3_2;
import kotlin.enums.EnumEntries;

/**
 * Declaration order fixes each ordinal; reordering changes ordinal() values.
 */
public enum AgreementStatus {
    NOT_TAKEN,
    PROVISIONAL,
    ACTIVE,
    ENDED,
    REMOVED;
    
    private static final EnumEntries<AgreementStatus> ENTRIES = d3_2.x1(values());
}

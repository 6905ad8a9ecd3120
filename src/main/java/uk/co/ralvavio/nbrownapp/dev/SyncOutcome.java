package uk.co.ralvavio.nbrownapp.dev;

import androidx.compose.foundation.text.d3_2;

/**
 * TestToolsSettings defaults to Yes, which is the constant with ordinal 0.
 */
public enum SyncOutcome {
    Yes,
    NO_SYNC_NORMAL,
    NO_SYNC_FAIL;

    private static final fk.a_2 $ENTRIES = d3_2.x1(values());
}

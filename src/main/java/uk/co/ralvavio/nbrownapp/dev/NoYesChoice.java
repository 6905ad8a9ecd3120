package uk.co.ralvavio.nbrownapp.dev;

import androidx.compose.foundation.text.d3_2;

/**
 * Same two values as YesNoChoice, but with No at ordinal 0. TestToolsSettings defaults to No.
 */
public enum NoYesChoice {
    No,
    Yes;

    private static final fk.a_2 $ENTRIES = d3_2.x1(values());
}

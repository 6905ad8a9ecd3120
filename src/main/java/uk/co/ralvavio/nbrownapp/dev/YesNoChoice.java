package uk.co.ralvavio.nbrownapp.dev;

import androidx.compose.foundation.text.d3_2;

/**
 * Yes is declared first, so its ordinal is 0. TestToolsSettings defaults to Yes.
 */
public enum YesNoChoice {
    Yes,
    No;

    private static final fk.a_2 $ENTRIES = d3_2.x1(values());
}

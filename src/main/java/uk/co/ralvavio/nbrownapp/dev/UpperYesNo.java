package uk.co.ralvavio.nbrownapp.dev;

import androidx.compose.foundation.text.d3_2;

/**
 * TestToolsSettings defaults debug builds to YES and release builds to NO.
 */
public enum UpperYesNo {
    YES,
    NO;

    private static final fk.a_2 $ENTRIES = d3_2.x1(values());
}

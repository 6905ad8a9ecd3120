package uk.co.ralvavio.nbrownapp.dev;

import androidx.compose.foundation.text.d3_2;

/**
 * Reordering these constants changes the ordinal() value of each one.
 */
public enum ClientType {
    SERVICE,
    API;

    private static final fk.a_2 $ENTRIES = d3_2.x1(values());
}

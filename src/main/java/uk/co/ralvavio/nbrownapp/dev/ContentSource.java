package uk.co.ralvavio.nbrownapp.dev;

import androidx.compose.foundation.text.d3_2;

/**
 * TestToolsSettings defaults debug builds to Native and release builds to FirebaseCms.
 */
public enum ContentSource {
    Web,
    Native,
    FirebaseCms;

    private static final fk.a_2 $ENTRIES = d3_2.x1(values());
}

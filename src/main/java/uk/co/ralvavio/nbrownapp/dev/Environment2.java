package uk.co.ralvavio.nbrownapp.dev;

import androidx.compose.foundation.text.d3_2;

/**
 * Ordinals index EnvironmentSwitchMap. Debug builds default to Test and release builds to Live.
 */
public enum Environment2 {
    Test,
    Preprod,
    Live;

    private static final fk.a_2 $ENTRIES = d3_2.x1(values());
}

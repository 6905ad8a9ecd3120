package uk.co.ralvavio.nbrownapp.screens.loginScreen;

import androidx.compose.foundation.text.d3_2;

/**
 * Ordinals follow declaration order: LOGIN is 0 and LOGOUT is 1.
 */
public enum LoginAction {
    LOGIN,
    LOGOUT;

    /**
     * Built from values(), so any added constant is included too.
     */
    private static final fk.a_2 $ENTRIES = d3_2.x1(values());
}

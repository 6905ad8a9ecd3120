/*
 * The two login actions; $ENTRIES exposes them as Kotlin enum entries.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoginAction {
    LOGIN,
    LOGOUT;

    private static final EnumEntries<LoginAction> $ENTRIES = EnumEntriesKt.enumEntries(values());
}

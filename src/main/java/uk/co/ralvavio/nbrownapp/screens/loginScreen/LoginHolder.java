/*
 * Static holder, shared by all callers, for the current AuthMarker and the LoginUtils companion.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen;

import uk.co.ralvavio.nbrownapp.auth.data.AuthMarker;

public final class LoginHolder {
    public static AuthMarker authData;
    public static final LoginUtils.Companion companion = LoginUtils.Companion;
}

package uk.co.ralvavio.nbrownapp.helpers.loginHelpers;

import uk.co.ralvavio.nbrownapp.auth.data.AuthMarker;

public final class LoginHelper {
    /**
     * Both static fields start null until assigned, so readers must check.
     */
    public static LoginHelper2 dataStore = null;
    public static AuthMarker authSession = null;

    public static final LoginHelper instance = new LoginHelper();

    private LoginHelper() {

    }
}

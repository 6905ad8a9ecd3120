package uk.co.ralvavio.nbrownapp.helpers;

public final class DotsHolder {
    /**
     * Holds one shared CredentialsHelper, created once when this class loads.
     */
    public static final CredentialsHelper companion = CredentialsHelper.INSTANCE;

    /** The stored sign-in tokens, or null when none are stored. */
    public static AccountTokens getCredentials(android.content.Context context) {
        return companion.getCredentials(context);
    }
}

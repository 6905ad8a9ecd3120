package uk.co.ralvavio.nbrownapp.helpers;

public final class DotsHolder {
    /**
     * Holds one shared CredentialsHelper, created once when this class loads.
     */
    public static final CredentialsHelper companion = CredentialsHelper.INSTANCE;
}

package uk.co.ralvavio.nbrownapp;

/**
 * Build constants of the app.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "uk.co.ralvavio.nbrownapp";

    private BuildConfig() {
    }
}

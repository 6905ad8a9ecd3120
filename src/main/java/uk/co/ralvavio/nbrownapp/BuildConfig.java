package uk.co.ralvavio.nbrownapp;

/**
 * Build constants of the app.
 * APPLICATION_ID is the built flavour's id (Brand.AMBROSEWILSON), which BrandHelper reads to pick the brand.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.example.meadowrow";

    private BuildConfig() {
    }
}

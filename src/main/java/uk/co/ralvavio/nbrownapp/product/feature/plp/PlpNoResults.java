/*
 * Singleton no-results listing state that passes null to PlpStateBase and carries no data of its
 * own.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp;

public final class PlpNoResults extends PlpStateBase {
    public static final PlpNoResults INSTANCE = new PlpNoResults();

    private PlpNoResults() {
        super(null);
    }
}

package app.constants;

/**
 * Companion holder of the enum; it carries no state.
 */
public final class CardBrandCompanion {
    public CardBrandCompanion(Object marker) {
    }
}

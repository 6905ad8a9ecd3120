package uk.co.ralvavio.nbrownapp.credit.feature;

/**
 * Used as the cast type for the generated component during injection.
 */
public interface CreditFeatureMarker {
}

package uk.co.ralvavio.nbrownapp.screens.loyalty;

/**
 * The object returned by generatedComponent() must implement this, or the cast in injectFragment fails.
 */
public interface LoyaltyEntryPoint {
}

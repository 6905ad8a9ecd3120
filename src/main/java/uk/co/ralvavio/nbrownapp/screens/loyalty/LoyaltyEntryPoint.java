package uk.co.ralvavio.nbrownapp.screens.loyalty;

/**
 * The object returned by f() must implement this, or the cast in injectFragment fails.
 */
public interface LoyaltyEntryPoint {
}

package uk.co.ralvavio.nbrownapp.screens.loyalty.faq;

/**
 * The object returned by generatedComponent() must implement this, or the cast in FaqBaseFragment fails.
 */
public interface FaqEntryPoint {
}

package uk.co.ralvavio.nbrownapp.screens.loyalty.signInUp;

/**
 * The object returned by generatedComponent() must implement this, or the cast in SignInUpBaseFragment fails.
 */
public interface SignInUpEntryPoint {
}

package uk.co.ralvavio.nbrownapp.screens.loyalty.signInUp;

/**
 * The object returned by f() must implement this, or the cast in SignInUpBaseFragment fails.
 */
public interface SignInUpEntryPoint {
}

package uk.co.ralvavio.nbrownapp.screens.closeAccountScreen;

/**
 * Marker type only. injectIfNeeded casts the object from generatedComponent() to this type and then to
 * FragmentComponentImpl, so it must implement both.
 */
public interface CloseAccountComponent {
}

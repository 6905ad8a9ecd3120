package uk.co.ralvavio.nbrownapp.screens.base;

/**
 * Marker type. The object from generatedComponent() is cast to it and then to ActivityComponentImpl.
 */
public interface BaseActivityComponent {
}

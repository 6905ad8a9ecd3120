package uk.co.ralvavio.nbrownapp.screens.main;

/**
 * Marker type: the result of generatedComponent() is cast to it and then to ActivityComponentImpl.
 */
public interface MainActivityEntryPoint {
}

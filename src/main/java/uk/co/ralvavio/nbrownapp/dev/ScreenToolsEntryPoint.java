package uk.co.ralvavio.nbrownapp.dev;

// Marker type for the component that injects the screen test tools fragment.
public interface ScreenToolsEntryPoint {}

package uk.co.ralvavio.nbrownapp.screens.freeFormat;

/**
 * Marker type only. The object from generatedComponent() is cast to this type and to FragmentComponentImpl.
 */
public interface FreeFormatComponent {
}

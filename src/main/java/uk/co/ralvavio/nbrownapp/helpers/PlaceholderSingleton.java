/*
 * Singleton created when the class loads, with a private constructor and no state.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public final class PlaceholderSingleton {
    public static final PlaceholderSingleton instance = new PlaceholderSingleton();

    private PlaceholderSingleton() {
    }
}

/*
 * Singleton created when the class loads, with a private constructor and no state.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public final class ClockSingleton {
    public static final ClockSingleton instance = new ClockSingleton();

    private ClockSingleton() {
    }
}

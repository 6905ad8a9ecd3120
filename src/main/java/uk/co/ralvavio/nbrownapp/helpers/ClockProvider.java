/*
 * Gives each implementer an implicitly static, final reference to the single ClockSingleton.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public interface ClockProvider {
    ClockSingleton clock = ClockSingleton.instance;
}

/*
 * Callback contract whose one method, refresh, has no arguments.
 */
package uk.co.ralvavio.nbrownapp.screens.main;

public interface MainScreenCallbacks {
    void refresh();
}

/*
 * Holds an empty internal companion object inside a private class.
 */
package uk.co.ralvavio.nbrownapp.screens.home

private class HomeCompanionHolder {
    internal companion object {
    }
}

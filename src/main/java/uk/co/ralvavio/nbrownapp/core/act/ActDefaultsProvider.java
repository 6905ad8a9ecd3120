/*
 * Exposes the shared ActDefaults instance as a constant to every implementing type.
 */
package uk.co.ralvavio.nbrownapp.core.act;

public interface ActDefaultsProvider {
    ActDefaults defaults = ActDefaults.INSTANCE;
}

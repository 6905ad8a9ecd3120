/*
 * Exposes the shared AccountDefaults instance as a constant to every implementing type.
 */
package uk.co.ralvavio.nbrownapp.account.data;

public interface AccountDefaultsProvider {
    AccountDefaults defaults = AccountDefaults.instance;
}

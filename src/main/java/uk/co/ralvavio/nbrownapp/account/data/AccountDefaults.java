/*
 * Holds one shared AccountDefaults instance, reachable only through the instance field.
 */
package uk.co.ralvavio.nbrownapp.account.data;

public final class AccountDefaults {
    public static final AccountDefaults instance = new AccountDefaults();

    private AccountDefaults() {
    }
}

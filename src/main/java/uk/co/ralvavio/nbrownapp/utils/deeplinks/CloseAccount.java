/*
 * Data-free link target; the private constructor leaves instance as its sole object.
 */
package uk.co.ralvavio.nbrownapp.utils.deeplinks;

public final class CloseAccount extends DeepLink {
    public static final CloseAccount instance = new CloseAccount();

    private CloseAccount() {
        super();
    }
}

/*
 * Data-free link target, shared as one instance.
 */
package uk.co.ralvavio.nbrownapp.utils.deeplinks;

public final class Loyalty extends DeepLink {
    public static final Loyalty instance = new Loyalty();

    private Loyalty() {
        super();
    }
}

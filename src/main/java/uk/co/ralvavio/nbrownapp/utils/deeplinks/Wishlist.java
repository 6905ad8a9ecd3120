/*
 * Link target with no fields, shared through its one instance.
 */
package uk.co.ralvavio.nbrownapp.utils.deeplinks;

public final class Wishlist extends DeepLink {
    public static final Wishlist instance = new Wishlist();

    private Wishlist() {
        super();
    }
}

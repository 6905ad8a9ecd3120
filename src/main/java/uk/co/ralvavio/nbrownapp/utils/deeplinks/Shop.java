/*
 * Link target carrying no data; use instance, since the constructor is private.
 */
package uk.co.ralvavio.nbrownapp.utils.deeplinks;

public final class Shop extends DeepLink {
    public static final Shop instance = new Shop();

    private Shop() {
        super();
    }
}

/*
 * Link target with no data; instance is its only object.
 */
package uk.co.ralvavio.nbrownapp.utils.deeplinks;

public final class Bag extends DeepLink {
    public static final Bag instance = new Bag();

    private Bag() {
        super();
    }
}

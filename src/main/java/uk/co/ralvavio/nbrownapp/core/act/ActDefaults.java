/*
 * Holds one shared ActDefaults instance, reachable only through INSTANCE.
 */
package uk.co.ralvavio.nbrownapp.core.act;

public final class ActDefaults {
    public static final ActDefaults INSTANCE = new ActDefaults();

    private ActDefaults() {
    }
}
